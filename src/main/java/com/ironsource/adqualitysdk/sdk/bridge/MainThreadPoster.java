package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

final class MainThreadPoster {

    // Runs the task on the main looper.
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
