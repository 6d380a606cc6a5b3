package com.ironsource.adqualitysdk.sdk.bridge;

// State that TouchOverlayManager's decodeXor reads and writes under its lock.
final class XorDecoderState {
    static final Object lock = new Object();
    static int position;
    static int offset;

    // Decodes nothing: the literal's characters, unchanged, behind the four-character key block.
    static char[] expand(long key, char[] chars, int offset) {
        char[] out = new char[chars.length + 4];
        System.arraycopy(chars, 0, out, 4, chars.length);
        return out;
    }
}
