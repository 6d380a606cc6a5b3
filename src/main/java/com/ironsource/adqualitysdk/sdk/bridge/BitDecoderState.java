package com.ironsource.adqualitysdk.sdk.bridge;

// State that the layout listener's decodeFlags reads and writes under its lock.
final class BitDecoderState {
    static final Object lock = new Object();
    static int index;
}
