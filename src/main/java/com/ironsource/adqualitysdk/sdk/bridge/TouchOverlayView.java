/*
 * Overlay layout that passes every intercepted touch event to its manager's dispatchTouch, then
 * returns RelativeLayout's default interception result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlayView extends RelativeLayout {
   private TouchOverlayManager manager;

   TouchOverlayView(TouchOverlayManager manager, Context context) {
      super(context);
      this.manager = manager;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      this.manager.dispatchTouch(event);
      return super.onInterceptTouchEvent(event);
   }

}
