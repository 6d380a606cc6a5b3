package com.ironsource.adqualitysdk.sdk.bridge;

// The scope a script function runs in.
public interface BridgeScope {
}
