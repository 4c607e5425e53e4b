/*
 * Builds the Gson used for request bodies, writing null fields instead of dropping them and
 * registering the loose adapters for both Boolean forms.
 */
package com.lanvafen.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Lowercase strings that both boolean adapters accept as true.
 */
val trueValues = arrayOf("true", "1")

fun createGson(): Gson = GsonBuilder().serializeNulls()
    .registerTypeAdapter(
        Boolean::class.javaObjectType,
        BooleanObjectTypeAdapter()
    )
    .registerTypeAdapter(
        Boolean::class.javaPrimitiveType,
        BooleanPrimitiveTypeAdapter()
    )
    .create()
