package com.ironsource.adqualitysdk.sdk.i;

// Where the tasks are registered.
public interface dl {
    void ﾇ(String key, co task);
}
