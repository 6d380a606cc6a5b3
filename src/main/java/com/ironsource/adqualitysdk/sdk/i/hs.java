package com.ironsource.adqualitysdk.sdk.i;

// A unit with the chain of units it depends on.
public final class hs {
    private final dp unit;
    private final hs parent;

    public hs(dp unit, hs parent) {
        this.unit = unit;
        this.parent = parent;
    }

    public final String ﾒ() {
        return this.unit.ﾒ();
    }
}
