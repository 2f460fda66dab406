package com.xyz.network.task;

/**
 * Small replacement for the outside task library, which can't be had here: each worker runs on a
 * background thread of its own.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void run(Worker worker) {
        new Thread(worker::work, "TaskManager-worker").start();
    }
}
