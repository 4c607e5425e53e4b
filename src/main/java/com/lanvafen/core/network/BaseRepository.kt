/*
 * Turns any model object into a JSON OkHttp request body with the shared Gson from createGson, so
 * null fields and booleans are written the same way in every request.
 */
package com.lanvafen.core.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BaseRepository {
    companion object {
        @JvmStatic
        fun toJsonRequestBody(requestModel: Any): RequestBody {
            val jsonString: String = createGson().toJson(requestModel)
            return jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }
}
