package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The completion listener set on a player; hands each completion to the script's listener.
final class CompletionBridge implements MediaPlayer.OnCompletionListener {
    private final CompletionListenerBridge listener;

    CompletionBridge(CompletionListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.listener.onCompletion(this, player);
    }

    interface CompletionListenerBridge {
        void onCompletion(CompletionBridge completion, MediaPlayer player);
    }
}
