package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A function of the SDK's scripts.
public interface BridgeFunction {
    BridgeValue call(BridgeScope scope, BridgeContext context, List<Object> arguments);

    String getName();
}
