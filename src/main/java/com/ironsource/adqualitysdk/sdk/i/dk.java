/*
 * Takes network info under a name and hands out the dl task registry.
 */
package com.ironsource.adqualitysdk.sdk.i;

public interface dk {
    void ﾇ(String name, bg info);

    dl ﻛ();
}
