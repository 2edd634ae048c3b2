/*
 * Runs tasks on one cached thread pool shared by the whole app: idle threads are reused, new ones
 * are made on demand, and nothing here shuts the pool down.
 */
package com.prilavan.biaoke.test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs the task on a background thread.
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
