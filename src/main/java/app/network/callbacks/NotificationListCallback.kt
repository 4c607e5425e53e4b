/*
 * Turns Retrofit replies for a notification list into ApiResult values and dispatches them to one
 * ApiCallback. A success passes the result value to onSuccess. An HTTP error goes to
 * ErrorBodyParseTask, which parses the body and calls onError, and if the task throws, the error
 * is logged and reportError is called. An exception result only calls onFinish. onFailure wraps
 * the throwable as an ExceptionResult and dispatches it the same way.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationListCallback(val callback: ApiCallback<Any, Any>)
    : Callback<BaseDataResponse<ArrayList<NotificationData>>>
{
    override fun onResponse(
        call: Call<BaseDataResponse<ArrayList<NotificationData>>>,
        response: Response<BaseDataResponse<ArrayList<NotificationData>>>)
    {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<ArrayList<NotificationData>>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // An exception raised while building the result is captured here instead of escaping
            // onResponse, so the caller hears only onFinish for it and never onError.
            ExceptionResult(e)
        }
        when(result){
            is ApiResult.SuccessResult -> callback.onSuccess(result.value)
            is HttpErrorResult -> {
                // Reading or parsing the error body can throw. Such a failure is logged and
                // reported as reportError rather than leaving the callback.
                val task = ErrorBodyParseTask(result, callback)
                // onError is called inside this try, so an exception thrown by the callback's own
                // onError handler is also caught, and reportError can follow an onError call.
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

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<NotificationData>>>,
                           throwable: Throwable)
    {
        // Retrofit gives no response on failure, so the throwable is wrapped directly, and the
        // when below matches it against the same three cases as onResponse.
        val result: ApiResult<BaseDataResponse<ArrayList<NotificationData>>> = ExceptionResult(throwable)
        when(result){
            is ApiResult.SuccessResult -> callback.onSuccess(result.value)
            is HttpErrorResult -> {
                val task = ErrorBodyParseTask(result, callback)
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
