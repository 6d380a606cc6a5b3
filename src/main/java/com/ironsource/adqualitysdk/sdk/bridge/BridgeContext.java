package com.ironsource.adqualitysdk.sdk.bridge;

// The context of a script call.
public interface BridgeContext {
    String getTag();
}
