package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

// Adds the overlay over the group's children at the group's full size, then listens for the
// group's layout changes.
final class TouchOverlayPost implements Runnable {
    private final ViewGroup group;
    private final TouchOverlayView overlay;
    private final View.OnLayoutChangeListener listener;

    TouchOverlayPost(ViewGroup group, TouchOverlayView overlay, View.OnLayoutChangeListener listener) {
        this.group = group;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.group.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.group.removeOnLayoutChangeListener(this.listener);
        this.group.addOnLayoutChangeListener(this.listener);
    }
}
