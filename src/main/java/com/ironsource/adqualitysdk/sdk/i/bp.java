/*
 * Info whose SDK class name is PlacementType's, so ﱡ() checks that this class loads.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class bp extends bg {
    public bp(String name) {
        super(name);
    }

    @Override
    public final String ﾒ() {
        return PlacementType.class.getName();
    }
}
