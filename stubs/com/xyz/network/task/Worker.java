package com.xyz.network.task;

/**
 * Replacement for the outside task library's unit of work, which can't be had here.
 */
public abstract class Worker {
    public abstract void work();
}
