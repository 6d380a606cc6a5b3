package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// The click listener set on a view; hands each click to the script's listener.
final class ViewHolderBridge implements View.OnClickListener {
    private final ClickListenerBridge listener;

    ViewHolderBridge(ClickListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(this, view);
    }

    interface ClickListenerBridge {
        void onClick(ViewHolderBridge holder, View view);
    }
}
