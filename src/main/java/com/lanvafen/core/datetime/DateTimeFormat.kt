/*
 * Declares an empty annotation stored in class files but hidden from runtime reflection.
 */
package com.lanvafen.core.datetime

@Retention(AnnotationRetention.BINARY)
annotation class DateTimeFormat {
    companion object
}
