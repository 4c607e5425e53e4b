/*
 * Bridges Retrofit's callback for the security question list call to SecurityQuestionListRequest,
 * kept here as an ApiCallback<Any, Any>. A reply whose raw status code lies in SUCCESS_CODES goes
 * to onSuccess. Other codes are treated as HTTP errors: their body is deserialized by Gson into
 * BaseErrorResponse and handed to onError with the code. Network failures arrive in onFailure and,
 * like any ExceptionResult, lead only to onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import apiresult.SUCCESS_CODES
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.SecurityQuestionListResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SecurityQuestionListCallback(request: SecurityQuestionListRequest) : Callback<BaseDataResponse<SecurityQuestionListResponse>> {
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(
            call: Call<BaseDataResponse<SecurityQuestionListResponse>>,
            response: Response<BaseDataResponse<SecurityQuestionListResponse>>
    ) {
        // A status code inside SUCCESS_CODES is a success, any other an HTTP error
        val result: ApiResult<BaseDataResponse<SecurityQuestionListResponse>> = try {
            if (response.raw().code in SUCCESS_CODES) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            // Catching here keeps a failure during classification inside the callback, where it
            // turns into an ExceptionResult and ends in onFinish.
            ExceptionResult(e)
        }
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = object : TypeToken<BaseErrorResponse>() {}.type
                        // With no error body, body?.string() is null and Gson's fromJson returns
                        // null, so the error passed on may be null.
                        callback.onError(this.code, gson.fromJson(body?.string(), typeToken))
                    } catch (e: Exception) {
                        // A read or parse failure is logged, and then reportError informs the
                        // request instead of onError.
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> (exception as? Exception)?.let { e ->
                    callback.onFinish()
                } ?: callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<SecurityQuestionListResponse>>, t: Throwable) {
        // Wrapping the throwable as an ExceptionResult routes this failure to the onFinish branch.
        val result: ApiResult<BaseDataResponse<SecurityQuestionListResponse>> = ExceptionResult(t)
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = ErrorResponseTypeTokenH().type
                        callback.onError(this.code, gson.fromJson(body?.string(), typeToken))
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> (exception as? Exception)?.let { e ->
                    callback.onFinish()
                } ?: callback.onFinish()
            }
        }
    }
}
