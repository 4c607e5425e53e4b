/*
 * Declares an annotation that is kept in compiled output but is not visible to runtime reflection.
 */
package com.lanvafen.core.annotation

@Retention(AnnotationRetention.BINARY)
annotation class ResourceType {
    companion object
}
