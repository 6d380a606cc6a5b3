/*
 * Info for the network whose SDK class name comes from the imported Chartboost class.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.chartboost.sdk.Chartboost;

public final class bk extends bg {
    public bk(String name) {
        super(name);
    }

    @Override
    public final String ﾒ() {
        return Chartboost.class.getName();
    }
}
