/*
 * Holds a listener, a function and an argument list, and on run calls the function with the
 * listener's scope and context; any Throwable is logged under the context's tag and the function's
 * name instead of escaping the thread that runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Calls an attach listener's function on the main thread.
final class AttachDispatchTask extends BaseTask {
    private final AttachStateListener listener;
    private final BridgeFunction function;
    private final List arguments;

    AttachDispatchTask(AttachStateListener listener, BridgeFunction function, List arguments) {
        this.listener = listener;
        this.function = function;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        try {
            this.function.call(this.listener.scope, this.listener.context, this.arguments);
        } catch (Throwable e) {
            BridgeLogger.logError(this.listener.context.getTag(), this.function.getName(), e);
        }
    }
}
