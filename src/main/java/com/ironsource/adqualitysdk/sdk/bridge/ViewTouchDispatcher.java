package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// A view's touch listener that calls the callback first, then the listener the view had.
final class ViewTouchDispatcher implements View.OnTouchListener {
    private final TouchCallback callback;
    final View.OnTouchListener kept;

    ViewTouchDispatcher(TouchCallback callback, View.OnTouchListener kept) {
        this.callback = callback;
        this.kept = kept;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.callback.onTouch(this, view, event) && this.kept != null && this.kept.onTouch(view, event);
    }

    interface TouchCallback {
        boolean onTouch(ViewTouchDispatcher dispatcher, View view, MotionEvent event);
    }
}
