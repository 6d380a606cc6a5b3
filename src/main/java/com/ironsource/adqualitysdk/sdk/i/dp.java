package com.ironsource.adqualitysdk.sdk.i;

// A unit of the configuration.
public interface dp {
    // True for a unit that gets no task of its own.
    boolean ﻛ();

    // The key of the unit it depends on, or null.
    String ﻐ();

    // Its own key.
    String ﾒ();
}
