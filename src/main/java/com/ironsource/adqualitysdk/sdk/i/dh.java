package com.ironsource.adqualitysdk.sdk.i;

import java.util.Map;

// The configuration that the SDK's start-up hands to cp.
public interface dh {
    // The saved session, or null.
    dm ﱡ();

    dk ﺙ();

    // The units by key.
    Map<String, dp> ﱟ();

    String ﻛ();

    String ﾇ();

    String ﾒ();

    String ﻐ();

    String ｋ();

    // The value set for a key.
    String ﾒ(String key);
}
