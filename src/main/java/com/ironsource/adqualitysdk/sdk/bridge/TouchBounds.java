/*
 * Checks a point against the system display size in pixels, with half-open bounds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class TouchBounds {

    // Whether the point lies on the screen.
    static boolean contains(int x, int y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // With a width of 1080, x from 0 to 1079 is inside and 1080 is outside; negative
        // coordinates are always outside.
        return x >= 0 && y >= 0 && x < metrics.widthPixels && y < metrics.heightPixels;
    }
}
