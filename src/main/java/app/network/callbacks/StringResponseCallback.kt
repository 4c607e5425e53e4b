/*
 * Retrofit callback for calls whose data payload is a String, reporting each outcome to the
 * StringResultRequest it wraps. onResponse sorts the reply by raw status code into success, HTTP
 * error or exception. A success goes to onSuccess with the Response, an HTTP error body is decoded
 * by ParseErrorBody and sent to onError with the status code, and an exception ends in onFinish.
 * onFailure wraps the throwable as an ExceptionResult, which ends in onFinish. Parse errors are
 * logged and reported through reportError.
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StringResponseCallback(callback: StringResultRequest) : Callback<BaseDataResponse<String>> {
    /**
     * The ApiCallback<Any, Any> view of StringResultRequest lets the parsers pass a decoded
     * BaseErrorResponse as Any.
     */
    private val callback: ApiCallback<Any, Any> = callback

    override fun onResponse(
        call: Call<BaseDataResponse<String>>,
        response: Response<BaseDataResponse<String>>
    ) {
        val range = ApiResults.successCodes
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<String>> = try {
            if (response.raw().code in range) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // An exception here skips both onSuccess and onError, so the when calls only onFinish.
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> {
                val parse: () -> Unit = ParseErrorBody(result, callback)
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
        call: Call<BaseDataResponse<String>>, throwable: Throwable
    ) {
        // The throwable is always wrapped as an ExceptionResult, so the when goes to its else
        // branch and calls onFinish.
        val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> {
                val parse: () -> Unit = ParseFailedBody(result, callback)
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

    class ParseErrorBody(
        private val result: ApiResult<*>,
        private val callback: ApiCallback<Any, Any>
    ) : () -> Unit {
        override fun invoke() {
            // Precondition: the result must be an HttpErrorResult. Any other type throws
            // ClassCastException, which the caller turns into reportError.
            result as HttpErrorResult<*>
            // string() consumes the body stream. A missing body yields null, which Gson turns into
            // a null payload for onError.
            val data = createGson().fromJson<Any>(result.body?.string(),
                ErrorResponseTypeToken123().type)
            callback.onError(
                result.response.code(),
                data
            )
        }
    }

    /**
     * Decodes the same way as ParseErrorBody, but with the ErrorResponseTypeToken72 type.
     */
    class ParseFailedBody(
        private val result: ApiResult<*>,
        private val callback: ApiCallback<Any, Any>
    ) : () -> Unit {
        override fun invoke() {
            result as HttpErrorResult<*>
            val data = createGson().fromJson<Any>(
                result.body?.string(),
                ErrorResponseTypeToken72().type
            )
            callback.onError(result.response.code(), data)
        }
    }
}
