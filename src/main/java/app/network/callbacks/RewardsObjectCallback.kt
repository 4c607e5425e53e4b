/*
 * Maps the Retrofit outcome of a BaseDataResponse<Any> call onto the ApiCallback behind a
 * RewardsObjectRequest. A response is classified by status code inside a try, and a transport
 * failure is wrapped as ExceptionResult. Both paths end in handleResult, which reaches onSuccess,
 * onError, reportError or onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardsObjectCallback(request: RewardsObjectRequest)
    : Callback<BaseDataResponse<Any>> {

    /**
     * The request, seen through its ApiCallback<Any, Any> interface, receives every outcome.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<Any>>,
                            response: Response<BaseDataResponse<Any>>) {
        response.handleResponse()
    }

    override fun onFailure(call: Call<BaseDataResponse<Any>>,
                           throwable: Throwable) {
        throwable.handleFailure()
    }

    // Status codes inside the success range count as success, all others as HTTP errors
    private fun Response<BaseDataResponse<Any>>.handleResponse() {
        // Exceptions thrown while classifying become ExceptionResult, so classification errors
        // reach handleResult the same way transport failures do.
        val result: ApiResult<BaseDataResponse<Any>> = try {
            if (code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(this)
            } else {
                HttpErrorResult(this)
            }
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        result.handleResult()
    }

    private fun Throwable.handleFailure() {
        ExceptionResult(this).handleResult()
    }

    private fun ApiResult<BaseDataResponse<Any>>.handleResult() {
        when (this) {
            is ApiResult.SuccessResult -> callback.onSuccess(body)

            is HttpErrorResult -> {
                // Parse the error body; if that fails, fall back to the parse error handler
                try {
                    // BaseErrorResponseTypeToken3 supplies the target type. A null errorBody gives
                    // a null error to onError.
                    val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), BaseErrorResponseTypeToken3().type)
                    callback.onError(code, error)
                } catch (e: Exception) {
                    // Logs both JSON parse failures and exceptions thrown from onError before
                    // reportError runs.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }

            is ExceptionResult -> {
                // Either kind of throwable ends the request through onFinish only.
                if (throwable is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }
}
