package com.lanvafen.core.extension

import android.content.Context
import androidx.annotation.AnyRes
import com.lanvafen.core.annotation.ResourceType
import com.lanvafen.core.utility.logThrowable

/**
 * Returns the resource type string (e.g., "color", "drawable") from the resource ID.
 * If the resource ID is invalid or an exception occurs, it returns null.
 *
 * @param context The context to access resources.
 * @param type The resource ID.
 * @return The resource type string, or null if an error occurs.
 */
@ResourceType
fun getResourceType(context: Context, @AnyRes type: Int): String? =
    try {
        // Returns names such as "color" or "attr". An unknown ID, including 0, throws
        // Resources.NotFoundException, and this function returns null for it.
        context.resources.getResourceTypeName(type)
    } catch (e: Exception) {
        logThrowable("Failed to get resource => ${e.message}")
        null
    }
