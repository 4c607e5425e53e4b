/*
 * Adapts Retrofit's callback for an order inner detail call to OrderInnerDetailRequest, which it
 * holds as an ApiCallback<Any, Any>. onResponse sorts each response by raw status code. A code in
 * SUCCESS_CODES is passed to onSuccess, and any other is an HTTP error whose body Gson parses into
 * BaseErrorResponse, handed to onError together with the code. onFailure wraps the throwable as an
 * ExceptionResult, and every ExceptionResult ends in onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import apiresult.SUCCESS_CODES
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OrderInnerDetailCallback(request: OrderInnerDetailRequest) : Callback<BaseDataResponse<OrderInnerDetailData>> {
    /**
     * The assignment works because the request is an ApiCallback<Any, Any>, so results and parsed
     * errors reach it untyped.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(
            call: Call<BaseDataResponse<OrderInnerDetailData>>,
            response: Response<BaseDataResponse<OrderInnerDetailData>>
    ) {
        // A status code inside SUCCESS_CODES is a success, any other an HTTP error
        val result: ApiResult<BaseDataResponse<OrderInnerDetailData>> = try {
            if (response.raw().code in SUCCESS_CODES) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            // An exception while reading the status or building the result becomes an
            // ExceptionResult rather than escaping this callback.
            ExceptionResult(e)
        }
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = object : TypeToken<BaseErrorResponse>() {}.type
                        // A missing error body gives null to fromJson, which Gson answers with
                        // null, so onError may get a null error object.
                        callback.onError(this.code, gson.fromJson(body?.string(), typeToken))
                    } catch (e: Exception) {
                        // If reading or parsing the error body throws, the exception is logged and
                        // reportError is called in place of onError.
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

    override fun onFailure(call: Call<BaseDataResponse<OrderInnerDetailData>>, t: Throwable) {
        // The throwable is wrapped as an ExceptionResult, so this when ends in onFinish.
        val result: ApiResult<BaseDataResponse<OrderInnerDetailData>> = ExceptionResult(t)
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = ErrorResponseTypeTokenE().type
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
