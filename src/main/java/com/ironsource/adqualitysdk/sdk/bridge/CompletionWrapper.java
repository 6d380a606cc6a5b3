package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Hands each completion on, logging a failure instead of letting it reach the app.
final class CompletionWrapper implements CompletionBridge.CompletionListenerBridge {
    private final CompletionBridge.CompletionListenerBridge listener;

    CompletionWrapper(CompletionBridge.CompletionListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(CompletionBridge completion, MediaPlayer player) {
        try {
            this.listener.onCompletion(completion, player);
        } catch (Throwable e) {
            Logger.logError("CompletionWrapper", "onCompletion", e);
        }
    }
}
