package com.ironsource.adqualitysdk.sdk.i;

// Storage.
public interface az {
}
