/*
 * Thin wrappers over android.util.Log: log writes at info level, and logError writes at error
 * level with the throwable's stack trace.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

final class Logger {

    static void log(String tag, String message) {
        Log.i(tag, message);
    }

    static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
