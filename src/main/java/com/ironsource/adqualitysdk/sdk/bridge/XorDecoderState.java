package com.ironsource.adqualitysdk.sdk.bridge;

// State that TouchOverlayManager's decodeXor reads and writes under its lock.
final class XorDecoderState {
    static final Object lock = new Object();
    static int position;
    static int offset;

    // Decodes nothing, as StringCipher.prepare.
    static char[] expand(long key, char[] chars, int offset) {
        return StringCipher.prepare(key, chars, offset);
    }
}
