package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// Hands each touch on, logging a failure instead of letting it reach the app.
final class TouchWrapper implements TouchBridge.TouchListenerBridge {
    private final TouchBridge.TouchListenerBridge listener;

    TouchWrapper(TouchBridge.TouchListenerBridge listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(TouchBridge touch, View view, MotionEvent event) {
        try {
            return this.listener.onTouch(touch, view, event);
        } catch (Throwable e) {
            Logger.logError("TouchWrapper", "onTouch", e);
            return false;
        }
    }
}
