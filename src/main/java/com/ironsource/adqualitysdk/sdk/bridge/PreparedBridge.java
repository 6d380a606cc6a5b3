package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The prepared listener set on a player; hands each call to the script's listener.
final class PreparedBridge implements MediaPlayer.OnPreparedListener {
    private final PreparedListenerBridge listener;

    PreparedBridge(PreparedListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.listener.onPrepared(this, player);
    }

    interface PreparedListenerBridge {
        void onPrepared(PreparedBridge prepared, MediaPlayer player);
    }
}
