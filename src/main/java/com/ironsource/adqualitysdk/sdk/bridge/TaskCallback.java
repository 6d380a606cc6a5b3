/*
 * Runnable whose run only calls runTask, which each subclass implements.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

abstract class TaskCallback implements Runnable {
    @Override
    public final void run() {
        runTask();
    }

    public abstract void runTask();
}
