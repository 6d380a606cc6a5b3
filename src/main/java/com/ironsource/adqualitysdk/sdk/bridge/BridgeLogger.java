/*
 * Passes error logging straight through to Logger.logError with the same tag, message and
 * throwable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BridgeLogger {

    static void logError(String tag, String message, Throwable e) {
        Logger.logError(tag, message, e);
    }
}
