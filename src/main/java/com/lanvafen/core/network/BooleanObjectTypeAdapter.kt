/*
 * Gson adapter for nullable Boolean that reads loosely typed JSON values and keeps a missing or
 * null value distinct from false.
 */
package com.lanvafen.core.network

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

@Keep
class BooleanObjectTypeAdapter : JsonDeserializer<Boolean?>,
    JsonSerializer<Boolean?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Boolean? = if (element == null || element.isJsonNull) {
        null
    } else if (element !is JsonPrimitive) {
        // Arrays and objects are not treated as errors; they read as false.
        false
    } else {
        when {
            element.isBoolean -> element.asBoolean
            // The number is read as an int, so 1 gives true while 0 or 2 give false.
            element.isNumber -> element.asInt == 1
            // Matches case-insensitively against trueValues, so "TRUE" and "1" give true, while
            // "yes" gives false.
            element.isString -> element.asString.lowercase() in trueValues
            else -> false
        }
    }

    /**
     * Null is written as JSON null; any other value is written as a plain JSON boolean.
     */
    override fun serialize(
        value: Boolean?,
        type: Type?,
        context: JsonSerializationContext?
    ) = value?.let { JsonPrimitive(value) } ?: JsonNull.INSTANCE
}
