/*
 * Singleton list of callbacks: invokeAll passes the same values to each in the order they were
 * added. The copy-on-write list lets add and remove run while invokeAll iterates, and the loop
 * sees the list as it was when it began. An exception from a callback stops the loop and reaches
 * the caller. Adding a callback twice makes it run twice, and remove drops only the first match.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps the callbacks that the scripts add.
public final class CallbackRegistry {
    private static final CallbackRegistry instance = new CallbackRegistry();
    private final List<BridgeCallback> callbacks = new CopyOnWriteArrayList<>();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    final void add(BridgeCallback callback) {
        this.callbacks.add(callback);
    }

    final void remove(BridgeCallback callback) {
        this.callbacks.remove(callback);
    }

    public final void invokeAll(Object... values) {
        for (BridgeCallback callback : this.callbacks) {
            callback.invoke(values);
        }
    }
}
