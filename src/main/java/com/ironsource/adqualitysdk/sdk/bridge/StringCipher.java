package com.ironsource.adqualitysdk.sdk.bridge;

// State that ListenerBridge.decode reads and writes under its lock.
final class StringCipher {
    static final Object lock = new Object();
    static int index;
    static int offset;

    // Decodes nothing: the literal's characters, unchanged, behind the four-character key block.
    static char[] prepare(long key, char[] chars, int offset) {
        char[] out = new char[chars.length + 4];
        System.arraycopy(chars, 0, out, 4, chars.length);
        return out;
    }
}
