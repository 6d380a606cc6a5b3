package com.ironsource.adqualitysdk.sdk.i;

// An ad network: the class of its SDK and the info made from its name.
public abstract class gk {
    public abstract Class ｋ();

    public abstract bg ﾒ();

    public abstract String ﾇ();

    public abstract String ﻛ();
}
