package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import okhttp3.ResponseBody
import apiresult.ApiResult
import apiresult.HttpErrorResult

/**
 * result must be a HttpErrorResult. Any other variant makes the cast throw ClassCastException.
 */
class MapSuccessTask(
    private val result: ApiResult<*>,
    private val callback: ApiCallback<Any, Any>
) : () -> Unit {

    // Parses the error body and reports it with the status code
    override fun invoke() {
        val errorBody: ResponseBody? = (result as HttpErrorResult<*>).errorBody
        // The error is parsed into a generic map rather than a typed error class.
        val error: Any? = createGson().fromJson(errorBody?.string(), object : TypeToken<Map<String, Any>?>() {}.type)
        callback.onError(
                result.code,
                error
        )
    }

}
