package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ViewTouchHelper {

    // Sets a dispatcher on the view that keeps the touch listener the view had, replacing an
    // earlier dispatcher rather than wrapping it.
    static void setTouchCallback(View view, ViewTouchDispatcher.TouchCallback callback) {
        View.OnTouchListener kept = ViewListenerRegistry.getTouchListener(view);
        if (kept instanceof ViewTouchDispatcher) {
            kept = ((ViewTouchDispatcher) kept).kept;
        }
        view.setOnTouchListener(new ViewTouchDispatcher(callback, kept));
    }
}
