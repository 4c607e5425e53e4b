package com.lanvafen.core.utility

import timber.log.Timber

/**
 * Custom debug tree which prints out the line number as a clickable link to
 * the main source editor. Makes errors easier to debug.
 */
internal class LineNumberDebugTree : Timber.DebugTree() {

    // Builds the tag from the caller's stack frame, falling back to the given element
    override fun createStackElementTag(element: StackTraceElement): String {
        // The frame at CALL_STACK_INDEX is the original logging call. If the logging wrappers
        // change depth, this index must change. A shorter stack falls back to element.
        val trace = Throwable().stackTrace.getOrNull(CALL_STACK_INDEX) ?: element

        val space = "LineNumberDebugTree-("
        return space + trace.fileName + ":" + trace.lineNumber + ")." + trace.methodName + "()"
    }

    companion object {
        private const val CALL_STACK_INDEX = 8
    }
}
