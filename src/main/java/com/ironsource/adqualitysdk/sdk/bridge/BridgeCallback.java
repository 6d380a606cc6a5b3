package com.ironsource.adqualitysdk.sdk.bridge;

// A callback that the SDK invokes with values.
public interface BridgeCallback {
    void invoke(Object... values);
}
