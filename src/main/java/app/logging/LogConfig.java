/*
 * Immutable holder bundling a timestamp, settings, a stack-trace limiter and a policy. The two
 * overrides expose the limiter and policy through LogConfigSource, while the timestamp and
 * settings are read straight from the public fields.
 */
package app.logging;

import androidx.annotation.NonNull;

public final class LogConfig implements LogConfigSource {
    public final long timestampMillis;
    public final LogSettings settings;
    public final StackTraceLimiter stackLimiter;
    public final LogPolicy policy;

    public LogConfig(long timestampMillis, LogSettings settings, StackTraceLimiter stackLimiter, LogPolicy policy) {
        this.timestampMillis = timestampMillis;
        this.settings = settings;
        this.stackLimiter = stackLimiter;
        this.policy = policy;
    }

    @NonNull
    @Override
    public final StackTraceLimiter getStackLimiter() {
        return this.stackLimiter;
    }

    @NonNull
    @Override
    public final LogPolicy getPolicy() {
        return this.policy;
    }
}
