package com.ironsource.adqualitysdk.sdk.bridge;

// State that TouchOverlayManager.decode reads and writes under its lock.
final class TextDecoderState {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int shift;
}
