package com.ironsource.adqualitysdk.sdk.i;

// A saved session.
public interface dm {
}
