package com.ironsource.adqualitysdk.sdk.i;

// State that gm.decryptWithKey reads and writes under its lock.
final class h {
    static final Object ﻐ = new Object();
    static int ｋ;
    static int ﾇ;

    // Decodes nothing: the literal's characters, unchanged, behind the four-character key block.
    static char[] ﻛ(long key, char[] chars, int increment) {
        char[] out = new char[chars.length + 4];
        System.arraycopy(chars, 0, out, 4, chars.length);
        return out;
    }
}
