/*
 * Turns the Retrofit outcome of the appointment cancel reason call into calls on its ApiCallback.
 * onResponse and onFailure both lead into one ApiResult, which is either sorted by status code or
 * wrapped as an ExceptionResult; handleResult then picks onSuccess, onError, reportError or
 * onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.ApptCancelReasonData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ApptCancelReasonCallback(request: ApptCancelReasonRequest)
    : Callback<BaseDataResponse<ArrayList<ApptCancelReasonData>>> {

    /**
     * Holds the request typed as ApiCallback<Any, Any>; every outcome below is delivered to it.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<ArrayList<ApptCancelReasonData>>>,
                            response: Response<BaseDataResponse<ArrayList<ApptCancelReasonData>>>) {
        response.handleResponse()
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<ApptCancelReasonData>>>,
                           throwable: Throwable) {
        throwable.handleFailure()
    }

    // Status codes inside the success range count as success, all others as HTTP errors
    private fun Response<BaseDataResponse<ArrayList<ApptCancelReasonData>>>.handleResponse() {
        // The try sends any exception raised while classifying the response into ExceptionResult
        // instead of letting it escape onResponse.
        val result: ApiResult<BaseDataResponse<ArrayList<ApptCancelReasonData>>> = try {
            // For example, a 404 becomes HttpErrorResult unless ApiResults.successCodes contains
            // 404.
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

    private fun ApiResult<BaseDataResponse<ArrayList<ApptCancelReasonData>>>.handleResult() {
        when (this) {
            is ApiResult.SuccessResult -> callback.onSuccess(body)

            is HttpErrorResult -> {
                // Parse the error body; if that fails, fall back to the parse error handler
                try {
                    // string() consumes the error body. A null body makes Gson return null, so
                    // onError gets a null error, while malformed JSON throws into the catch.
                    val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), ErrorResponseTypeToken152().type)
                    callback.onError(code, error)
                } catch (e: Exception) {
                    // Reached on parse failures and also on exceptions thrown by onError itself.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }

            is ExceptionResult -> {
                if (throwable is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }
}
