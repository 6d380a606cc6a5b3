package com.ironsource.adqualitysdk.sdk.bridge;

// Holds one value for the scripts.
public final class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }
}
