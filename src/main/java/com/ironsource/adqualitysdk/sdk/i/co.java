package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

// One unit's task: hands events to the client under the unit's key until it is stopped.
public final class co {
    private final db client;
    private final hs unit;
    private volatile boolean running = true;

    public co(cp manager, db client, bg info, hs unit, dk registry) {
        this.client = client;
        this.unit = unit;
    }

    public final hs ﾒ() {
        return this.unit;
    }

    public final void ﻐ(String eventId, List<Object> params) {
        if (this.running) {
            this.client.ﻐ(this.unit.ﾒ(), eventId, params);
        }
    }

    public final void ﭸ() {
        this.running = false;
    }
}
