package com.ironsource.adqualitysdk.sdk.i;

// State that gh.decryptWithKey reads and writes under its lock.
final class g {
    static final Object ﻛ = new Object();
    static int ｋ;
    static char ﻐ;
}
