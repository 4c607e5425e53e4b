/*
 * Pairs an initially empty map of pending tasks with the thread-pool executor passed to the
 * constructor.
 */
package app.instanceid;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.collection.ArrayMap;

public final class KeyedTaskQueue {
    public final ArrayMap pendingTasks = new ArrayMap<>();
    public final Executor executor;

    public KeyedTaskQueue(ThreadPoolExecutor executor) {
        this.executor = executor;
    }
}
