/*
 * Lets a script function receive broadcasts: onReceive either calls deliverIntent at once on the
 * thread that delivers the broadcast, or posts an IntentDispatchTask to the main looper.
 * deliverIntent combines the stored arguments with the receiver, the receiving context and the
 * intent through ListenerBridge.dispatchArguments, then calls the function. A failure is logged
 * under the context's tag and the function's name, so it never leaves onReceive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

// A receiver that calls a script function with each intent it receives.
final class BroadcastTask extends BroadcastReceiver {
    private final boolean direct;
    final BridgeFunction function;
    final BridgeScope scope;
    final BridgeContext bridgeContext;
    final List<Object> arguments;

    BroadcastTask(ListenerBridge owner, boolean direct, BridgeFunction function, BridgeScope scope, BridgeContext bridgeContext, List<Object> arguments) {
        this.direct = direct;
        this.function = function;
        this.scope = scope;
        this.bridgeContext = bridgeContext;
        this.arguments = arguments;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When direct is false, onReceive returns at once and the call happens later on the main
        // thread.
        if (this.direct) {
            deliverIntent(this, this.arguments, this.bridgeContext, this.function, this.scope, context, intent);
            return;
        }
        MainThreadPoster.post(new IntentDispatchTask(this, context, intent));
    }

    static void deliverIntent(BroadcastTask task, List arguments, BridgeContext bridgeContext, BridgeFunction function, BridgeScope scope, Context context, Intent intent) {
        try {
            // The receiver itself, the context and the intent go in that order as the extra values
            // handed to dispatchArguments.
            function.call(scope, bridgeContext, ListenerBridge.dispatchArguments(arguments, new Object[]{task, context, intent}));
        } catch (Throwable e) {
            BridgeLogger.logError(bridgeContext.getTag(), function.getName(), e);
        }
    }
}
