package app.instanceid;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import collection.SimpleMap;

/**
 * Pairs a pending-task map with the executor it was given.
 */
public final class KeyedTaskQueue {
    public final SimpleMap pendingTasks = new SimpleMap<>();
    public final Executor executor;

    public KeyedTaskQueue(ThreadPoolExecutor executor) {
        this.executor = executor;
    }
}
