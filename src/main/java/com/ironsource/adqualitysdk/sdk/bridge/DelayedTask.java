/*
 * Runnable that calls a script function with the stored arguments plus the task itself, combined
 * by ListenerBridge.dispatchArguments. With direct set, the call runs on whatever thread runs the
 * task. Otherwise each run posts a new Runnable to the main looper and returns at once. Failures
 * are logged under the context's tag and the function's name rather than thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// The Runnable a script schedules: calls the function at once or on the main thread.
final class DelayedTask extends BaseTask {
    private final List<Object> arguments;
    private final boolean direct;
    private final BridgeFunction function;
    private final BridgeScope scope;
    private final BridgeContext context;

    DelayedTask(ListenerBridge owner, List<Object> arguments, boolean direct, BridgeFunction function, BridgeScope scope, BridgeContext context) {
        this.arguments = arguments;
        this.direct = direct;
        this.function = function;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final void run() {
        if (this.direct) {
            this.callFunction();
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public final void run() {
                DelayedTask.this.callFunction();
            }
        });
    }

    private void callFunction() {
        try {
            // The task itself is the one extra value, so the function receives the task among its
            // arguments.
            this.function.call(this.scope, this.context, ListenerBridge.dispatchArguments(this.arguments, new Object[]{this}));
        } catch (Throwable e) {
            BridgeLogger.logError(this.context.getTag(), this.function.getName(), e);
        }
    }
}
