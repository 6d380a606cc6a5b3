package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The seek-complete listener set on a player; hands each call to the script's listener.
final class SeekBridge implements MediaPlayer.OnSeekCompleteListener {
    private final SeekListenerBridge listener;

    SeekBridge(SeekListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        this.listener.onSeekComplete(this, player);
    }

    interface SeekListenerBridge {
        void onSeekComplete(SeekBridge seek, MediaPlayer player);
    }
}
