package com.ironsource.adqualitysdk.sdk.bridge;

// State that AttachStateListener.decode reads and writes under its lock.
final class TextCipher {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int rotation;
}
