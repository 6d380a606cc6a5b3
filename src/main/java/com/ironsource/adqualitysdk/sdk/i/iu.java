/*
 * Runnable that calls ﻐ() from run(), which lets p.ﾇ post it to the main looper.
 */
package com.ironsource.adqualitysdk.sdk.i;

public abstract class iu implements Runnable {
    @Override
    public final void run() {
        ﻐ();
    }

    public abstract void ﻐ();
}
