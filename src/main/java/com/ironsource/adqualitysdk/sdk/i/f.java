package com.ironsource.adqualitysdk.sdk.i;

// State that cp.decryptString reads and writes under its lock.
final class f {
    static final Object ﻏ = new Object();
    static int ﾇ;
    static int ﻛ;
    static int ﾒ;
    static int ｋ;
    static int ﱡ;
    static int ﻐ;
    static int ﱟ;
}
