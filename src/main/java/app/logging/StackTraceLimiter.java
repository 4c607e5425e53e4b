/*
 * Trims stack traces to at most maxDepth frames by keeping a head and a tail of the trace. The
 * same frame limit is also reported as the coroutine task mode.
 */
package app.logging;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import kotlinx.coroutines.scheduling.TaskContext;

public final class StackTraceLimiter implements StackTraceTrimmingStrategy, TaskContext {

    public final int maxDepth;

    public StackTraceLimiter(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceLimiter() {
        this.maxDepth = 1024;  // default maximum number of frames kept
    }

    /**
     * The end-of-task callback does nothing here.
     */
    @Override
    public void afterTask() {

    }

    @Override
    public int getTaskMode() {
        // The task mode reported is the frame limit itself, 1024 for the default constructor.
        return this.maxDepth;
    }

    // Keeps the first and last frames when the trace is longer than maxDepth.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        StackTraceElement[] trimmedStackTrace = elements;
        // A trace at or under the limit is returned as the same array, not a copy.
        if (elements.length > this.maxDepth) {
            // Example: maxDepth 5 on 8 frames gives tailFirst 2 and tailLast 3, so frames 0 to 2
            // are kept, then frames 6 and 7.
            int tailFirst = this.maxDepth / 2;
            int tailLast = this.maxDepth - tailFirst;
            trimmedStackTrace = new StackTraceElement[maxDepth];
            System.arraycopy(elements, 0, trimmedStackTrace, 0, tailLast);
            System.arraycopy(elements, elements.length - tailFirst, trimmedStackTrace, tailLast, tailFirst);
        }
        return trimmedStackTrace;
    }
}
