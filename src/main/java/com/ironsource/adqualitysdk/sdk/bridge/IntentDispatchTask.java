/*
 * Defers delivery of a received broadcast: the task captures the owning BroadcastTask, a Context
 * and an Intent. When it runs, it passes them, together with the owner's arguments, bridge
 * context, function and scope, to BroadcastTask.deliverIntent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class IntentDispatchTask extends BaseTask {
    private Intent intent;
    private BroadcastTask owner;
    private Context context;

    IntentDispatchTask(BroadcastTask owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        BroadcastTask.deliverIntent(owner, owner.arguments, owner.bridgeContext, owner.function, owner.scope, context, intent);
    }
}
