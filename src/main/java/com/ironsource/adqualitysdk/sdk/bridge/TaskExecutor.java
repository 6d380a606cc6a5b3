/*
 * Static executor with a single worker thread, so tasks passed to execute run one at a time in the
 * order they were submitted, off the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks on one background thread.
final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static void execute(Runnable task) {
        executor.execute(task);
    }
}
