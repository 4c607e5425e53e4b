/*
 * Parses the error body of an ApiResult that must be an HttpErrorResult into a BaseErrorResponse
 * and passes it with the status code to callback.onError. It accepts an ApiResult of any payload
 * type.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ResultSuccessParseTask(
    private val result: ApiResult<Any>,
    private val callback: ApiCallback<Any, Any>) : () -> Unit
{
    override operator fun invoke() {
        // Any other ApiResult subtype throws ClassCastException here, before the body is read or
        // onError is called, and the exception propagates to whoever invoked the task.
        val data = result as HttpErrorResult
        val error = createGson().fromJson<BaseErrorResponse>(data.body?.string(),
            object : TypeToken<BaseErrorResponse>() {}.type)
        callback.onError(data.code, error)
    }
}
