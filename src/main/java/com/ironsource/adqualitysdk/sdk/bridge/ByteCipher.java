package com.ironsource.adqualitysdk.sdk.bridge;

// State that ListenerBridge.decodeBytes reads and writes under its lock.
final class ByteCipher {
    static final Object lock = new Object();
    static int length;
    static int index;
}
