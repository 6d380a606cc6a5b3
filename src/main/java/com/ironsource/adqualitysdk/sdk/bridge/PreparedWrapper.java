package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands each prepared call on, logging a failure instead of letting it reach the app.
final class PreparedWrapper implements PreparedBridge.PreparedListenerBridge {
    private final PreparedBridge.PreparedListenerBridge listener;

    PreparedWrapper(PreparedBridge.PreparedListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrepared(PreparedBridge prepared, MediaPlayer player) {
        try {
            this.listener.onPrepared(prepared, player);
        } catch (Throwable e) {
            Logger.logError("PreparedWrapper", "onPrepared", e);
        }
    }
}
