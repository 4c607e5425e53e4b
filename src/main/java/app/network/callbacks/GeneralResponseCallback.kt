/*
 * Connects a Retrofit call whose body is BaseDataResponse<Any> to an ObjectDataRequest, its only
 * held state. onResponse classifies the raw response by status code, and onFailure wraps the
 * throwable as an exception result. Each result then calls one request method: onSuccess with the
 * value, onError with the status code and parsed error body, reportError if parsing or onError
 * throws, or onFinish for an exception.
 */
package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.ErrorLogger

class GeneralResponseCallback(private val callback: ObjectDataRequest) : Callback<BaseDataResponse<Any>> {
    override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
        // Without an HTTP response there is no status code to classify, so the failure goes
        // straight to the exception branch and onFinish.
        val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeToken15().type)
                callback.onError(result.code, errorBody)
            } catch (e: Exception) {
                // A throw from parsing or from onError is passed to ErrorLogger.log, and then reportError
                // runs.
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = result.throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }

    override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
        var result: ApiResult<BaseDataResponse<Any>>

        try {
            // HTTP status code of the raw response decides success or error
            result = when (response.code()) {
                in ApiResults.range -> ApiResult.SuccessResult(value = response)
                else -> HttpErrorResult(response = response)
            }
        } catch (ex: Exception) {
            // A throw while classifying becomes an ExceptionResult, so the request is told
            // onFinish instead of the error propagating.
            result = ExceptionResult(throwable = ex)
        }

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                // body?.string() is null when no error body exists, and Gson's fromJson returns
                // null for it, giving onError a null body.
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeToken4().type)
                // The HTTP status code is passed along with the parsed body so the request can
                // react to the code itself.
                callback.onError(result.code, errorBody)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = result.throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }
}
