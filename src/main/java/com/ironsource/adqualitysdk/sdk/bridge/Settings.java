/*
 * Singleton holding one volatile flag, so a setDisabled on one thread is seen by isDisabled on any
 * other; the flag reads false until it is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Whether the SDK is disabled.
public final class Settings {
    private static final Settings instance = new Settings();
    private volatile boolean disabled;

    public static Settings getInstance() {
        return instance;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
