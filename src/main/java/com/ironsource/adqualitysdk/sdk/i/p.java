package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;
import android.os.Looper;

public final class p {
    // Runs the task on the main looper.
    public static void ﾇ(iu task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
