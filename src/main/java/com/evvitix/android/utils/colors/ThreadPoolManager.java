/*
 * A single lazily created holder of two thread pools; work is handed in through execute, which
 * runs it on the growable cached pool.
 */
package com.evvitix.android.utils.colors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private ExecutorService fixedPool;
    private ExecutorService cachedPool;
    private static ThreadPoolManager instance;

    private ThreadPoolManager() {
        fixedPool = Executors.newFixedThreadPool(5);
        cachedPool = Executors.newCachedThreadPool();
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing on first use do
     * not both build a pool holder.
     */
    public static ThreadPoolManager getInstance() {
        if(instance == null) {
            synchronized (ThreadPoolManager.class) {
                if(instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // Runs the task asynchronously on a pooled thread, starting a new thread when none is
        // idle; no handle is returned to wait on or cancel.
        cachedPool.execute(runnable);
    }
}
