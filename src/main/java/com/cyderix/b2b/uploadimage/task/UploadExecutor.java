/*
 * Runs upload and image tasks on one shared pool of three threads; execute queues each task there
 * until a thread is free.
 */
package com.cyderix.b2b.uploadimage.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads of uploads and image work. */
public class UploadExecutor {
    private static final UploadExecutor instance = new UploadExecutor();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static UploadExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
