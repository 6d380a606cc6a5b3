package com.ironsource.adqualitysdk.sdk.bridge;

// The value a script function returns.
public final class BridgeValue {
    private final Object value;

    public BridgeValue(Object value) {
        this.value = value;
    }

    public final boolean asBoolean() {
        return Boolean.TRUE.equals(this.value);
    }
}
