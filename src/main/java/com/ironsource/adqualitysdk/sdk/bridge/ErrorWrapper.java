package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands each error on, logging a failure instead of letting it reach the app.
final class ErrorWrapper implements ErrorBridge.ErrorListenerBridge {
    private final ErrorBridge.ErrorListenerBridge listener;

    ErrorWrapper(ErrorBridge.ErrorListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(ErrorBridge error, MediaPlayer player, int what, int extra) {
        try {
            return this.listener.onError(error, player, what, extra);
        } catch (Throwable e) {
            Logger.logError("ErrorWrapper", "onError", e);
            return false;
        }
    }
}
