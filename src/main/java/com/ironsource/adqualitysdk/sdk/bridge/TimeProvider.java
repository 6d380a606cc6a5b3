package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

final class TimeProvider {

    // Time since boot, in ms.
    static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    // Wall clock, in ms.
    static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
