package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// The touch listener set on a view; answers with the script's listener.
final class TouchBridge implements View.OnTouchListener {
    private final TouchListenerBridge listener;

    TouchBridge(TouchListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.listener.onTouch(this, view, event);
    }

    interface TouchListenerBridge {
        boolean onTouch(TouchBridge touch, View view, MotionEvent event);
    }
}
