/*
 * Retrofit callback for the pre-login call that turns each outcome into an ApiResult and reports
 * it to the PreLoginRequest it was built with. onResponse sorts the reply by raw status code. A
 * success passes the Response to onSuccess, an HTTP error body is decoded by
 * ParsePreLoginErrorBody and sent to onError with its code, and an exception while sorting ends in
 * onFinish. onFailure wraps the throwable as an ExceptionResult, which also ends in onFinish. Any
 * exception while parsing an error body is logged and turned into reportError.
 */
package app.network.callbacks

import logging.ErrorLogger
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreLoginResponseCallback(callback: PreLoginRequest) : Callback<BaseDataResponse<PreLoginResponseData>> {
    /**
     * PreLoginRequest is held through its ApiCallback<Any, Any> view, so the success data and the
     * decoded error object can both be passed as Any.
     */
    private val callback: ApiCallback<Any, Any> = callback

    override fun onResponse(
        call: Call<BaseDataResponse<PreLoginResponseData>>,
        response: Response<BaseDataResponse<PreLoginResponseData>>
    ) {
        val range = ApiResults.successCodes
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<PreLoginResponseData>> = try {
            // raw() is the underlying OkHttp response, and its code is the HTTP status, tested
            // with the in operator against successCodes.
            if (response.raw().code in range) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Anything thrown while building the result becomes an ExceptionResult, so the call
            // ends in onFinish and neither onSuccess nor onError runs.
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> {
                val parse: () -> Unit = ParsePreLoginErrorBody(result, callback)
                try {
                    // Parsing runs inside try so a bad error body reaches reportError
                    // instead of escaping the Retrofit callback.
                    parse()
                } catch (e: Exception) {
                    // The error body could not be read or parsed
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(
        call: Call<BaseDataResponse<PreLoginResponseData>>,
        throwable: Throwable
    ) {
        // Every transport failure is wrapped here, so the when below takes its final branch and
        // calls onFinish.
        val result: ApiResult<BaseDataResponse<PreLoginResponseData>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> {
                val parse: () -> Unit = ParsePreLoginFailedBody(result, callback)
                try {
                    parse()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            else -> callback.onFinish()
        }
    }

    /**
     * Function object that decodes an HTTP error body as the ErrorResponseTypeToken92 type and
     * hands it, with the status code, to onError. Its exceptions propagate to the caller's catch.
     */
    class ParsePreLoginErrorBody(
        private val result: ApiResult<*>,
        private val callback: ApiCallback<Any, Any>
    ) : () -> Unit {
        override fun invoke() {
            // Precondition: the result must be an HttpErrorResult. Any other type throws
            // ClassCastException, which the caller turns into reportError.
            result as HttpErrorResult<*>
            // string() reads and consumes the body stream, so the body can be read only once. With
            // no body the argument is null and Gson returns null, so onError gets a null payload.
            val data = createGson().fromJson<Any>(result.body?.string(),
                ErrorResponseTypeToken92().type)
            callback.onError(
                result.response.code(),
                data
            )
        }
    }

    /**
     * Decodes the same way as ParsePreLoginErrorBody, but with the BaseErrorResponseTypeToken5
     * type.
     */
    class ParsePreLoginFailedBody(
        private val result: ApiResult<*>,
        private val callback: ApiCallback<Any, Any>
    ) : () -> Unit {
        override fun invoke() {
            // The same HttpErrorResult precondition applies, and a failed cast ends in
            // reportError.
            result as HttpErrorResult<*>
            val data = createGson().fromJson<Any>(
                result.body?.string(),
                BaseErrorResponseTypeToken5().type
            )
            callback.onError(result.response.code(), data)
        }
    }
}
