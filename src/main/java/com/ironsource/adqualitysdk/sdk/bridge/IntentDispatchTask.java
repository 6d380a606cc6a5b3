package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class IntentDispatchTask extends BaseTask {
    private Intent intent;
    private BroadcastTask owner;
    private Context context;

    IntentDispatchTask(BroadcastTask broadcastTask, Context context2, Intent intent2) {
        owner = broadcastTask;
        context = context2;
        intent = intent2;
    }

    @Override
    public final void run() {
        BroadcastTask task = owner;
        BroadcastTask.deliverIntent(task, task.arguments, owner.bridgeContext, owner.function, owner.scope, context, intent);
    }
}
