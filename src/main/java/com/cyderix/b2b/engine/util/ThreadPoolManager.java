/*
 * Supplies one shared thread pool for background tasks, created lazily on the first execute call.
 */
package com.cyderix.b2b.engine.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private ThreadPoolExecutor executor;

    private BlockingQueue<Runnable> taskQueue;

    private ThreadPoolManager(){

    }

    public static ThreadPoolManager getInstance(){
        if (instance == null) {
            // Double-checked locking on the volatile field makes threads that race on first use
            // get the same instance.
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (taskQueue == null) {
            taskQueue = new LinkedBlockingQueue<Runnable>();
        }

        if (executor == null) {
            // Three core threads with zero keep-alive; because the queue is unbounded, tasks
            // beyond the three that are running wait in it, and the pool never grows toward five.
            executor = new ThreadPoolExecutor(3, 5, 0L, TimeUnit.MILLISECONDS, taskQueue);
        }

        executor.execute(runnable);
    }
}
