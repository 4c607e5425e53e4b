/*
 * Gson adapter for primitive Boolean with the same loose reading as the nullable adapter, except
 * that absent or null input becomes false instead of null.
 */
package com.lanvafen.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanPrimitiveTypeAdapter : JsonDeserializer<Boolean>,
    JsonSerializer<Boolean> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Boolean = if (element == null || element.isJsonNull) {
        // A primitive field cannot hold null, so JSON null falls back to false.
        false
    } else if (element !is JsonPrimitive) {
        false
    } else {
        when {
            element.isBoolean -> element.asBoolean
            element.isNumber -> element.asInt == 1
            element.isString -> element.asString.lowercase() in trueValues
            else -> false
        }
    }

    /**
     * A null value is written as false, so this adapter never emits JSON null.
     */
    override fun serialize(
        value: Boolean?,
        type: Type?,
        context: JsonSerializationContext?
    ) = JsonPrimitive(value ?: false)
}
