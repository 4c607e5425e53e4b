/*
 * Routes a Retrofit reply for a BaseDataResponse to one ApiCallback. A success code sends the
 * result value to onSuccess. Any other code has its body parsed by SimpleSuccessParseTask into
 * onError, and if that throws, the error is logged and reportError is called. An exception during
 * classification only calls onFinish. onFailure wraps its throwable as an ExceptionResult and
 * dispatches through the same when, using SimpleErrorParseTask in the error branch.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SimpleResponseCallback(val callback: ApiCallback<Any, Any>)
    : Callback<BaseDataResponse<Any>>
{
    override fun onResponse(call: Call<BaseDataResponse<Any>>,
                            response: Response<BaseDataResponse<Any>>)
    {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<Any>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Catching here keeps exceptions from wrapping the response inside onResponse, and the
            // resulting ExceptionResult reaches only onFinish, without onError or reportError.
            ExceptionResult(e)
        }
        when(result){
            is ApiResult.SuccessResult -> callback.onSuccess(result.value)
            is HttpErrorResult -> {
                // A failure to read or parse the error body is logged and reported as
                // reportError.
                val task = SimpleSuccessParseTask(result, callback)
                // Because onError runs inside the task, an exception thrown by the callback's own
                // onError is caught as well, so reportError can also be called after onError.
                try {
                    task()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            is ExceptionResult -> { callback.onFinish() }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
        // Retrofit gives no response on failure, so the throwable alone is wrapped and matched
        // against the same three cases as onResponse.
        val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
        when(result){
            is ApiResult.SuccessResult -> callback.onSuccess(result.value)
            is HttpErrorResult -> {
                val task = SimpleErrorParseTask(result, callback)
                try {
                    task()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            is ExceptionResult -> { callback.onFinish() }
        }
    }
}
