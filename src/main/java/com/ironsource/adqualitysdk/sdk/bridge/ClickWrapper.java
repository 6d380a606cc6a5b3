package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Hands each click on, logging a failure instead of letting it reach the app.
final class ClickWrapper implements ViewHolderBridge.ClickListenerBridge {
    private final ViewHolderBridge.ClickListenerBridge listener;

    ClickWrapper(ViewHolderBridge.ClickListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(ViewHolderBridge holder, View view) {
        try {
            this.listener.onClick(holder, view);
        } catch (Throwable e) {
            Logger.logError("ClickWrapper", "onClick", e);
        }
    }
}
