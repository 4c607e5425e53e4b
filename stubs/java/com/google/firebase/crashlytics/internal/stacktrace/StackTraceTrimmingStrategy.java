package com.google.firebase.crashlytics.internal.stacktrace;

/**
 * Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (the library is not served): turns
 * a stack trace into the shorter one that is kept (app.logging.StackTraceLimiter implements it).
 */
public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
