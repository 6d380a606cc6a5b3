package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The error listener set on a player; answers with the script's listener.
final class ErrorBridge implements MediaPlayer.OnErrorListener {
    private final ErrorListenerBridge listener;

    ErrorBridge(ErrorListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        return this.listener.onError(this, player, what, extra);
    }

    interface ErrorListenerBridge {
        boolean onError(ErrorBridge error, MediaPlayer player, int what, int extra);
    }
}
