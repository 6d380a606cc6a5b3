package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands each seek-complete call on, logging a failure instead of letting it reach the app.
final class SeekWrapper implements SeekBridge.SeekListenerBridge {
    private final SeekBridge.SeekListenerBridge listener;

    SeekWrapper(SeekBridge.SeekListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onSeekComplete(SeekBridge seek, MediaPlayer player) {
        try {
            this.listener.onSeekComplete(seek, player);
        } catch (Throwable e) {
            Logger.logError("SeekWrapper", "onSeekComplete", e);
        }
    }
}
