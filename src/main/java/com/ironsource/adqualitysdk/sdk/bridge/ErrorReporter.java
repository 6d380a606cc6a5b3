/*
 * Logs the error through Logger.logError with the given tag, message and throwable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ErrorReporter {

    static void report(String tag, String message, Throwable e, boolean flag) {
        Logger.logError(tag, message, e);
    }
}
