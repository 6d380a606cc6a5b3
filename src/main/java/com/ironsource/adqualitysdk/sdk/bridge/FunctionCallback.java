/*
 * Adapts a script function to BridgeCallback: invoke prefixes the values with the callback itself
 * and passes them, with the stored arguments, through ListenerBridge.dispatchArguments to the
 * function. There is no catch, so an exception from the function reaches the caller, for example
 * CallbackRegistry.invokeAll.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A callback that calls a script function with itself, the values and its arguments.
final class FunctionCallback implements BridgeCallback {
    private final List arguments;
    private final BridgeFunction function;
    private final BridgeScope scope;
    private final BridgeContext context;

    FunctionCallback(List arguments, BridgeFunction function, BridgeScope scope, BridgeContext context) {
        this.arguments = arguments;
        this.function = function;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final void invoke(Object... values) {
        // One extra slot at index 0: values (a, b) become all = [this, a, b], length 3; no values
        // give [this].
        Object[] all = new Object[values.length + 1];
        all[0] = this;
        System.arraycopy(values, 0, all, 1, values.length);
        this.function.call(this.scope, this.context, ListenerBridge.dispatchArguments(this.arguments, all));
    }
}
