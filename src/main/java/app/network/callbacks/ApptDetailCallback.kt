/*
 * Converts Retrofit's callbacks for the ApptDetail call into calls on the presenter's ApiCallback.
 * onResponse classifies the response by status code and then does one of three things. A success
 * body goes to onSuccess, an HTTP error body is parsed with Gson into a BaseErrorResponse for
 * onError, and onFinish is called when building the result threw. onFailure wraps the throwable as
 * an ExceptionResult, so a transport failure also ends in onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.ApptDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApptDetailCallback(presenter: ApptDetailPresenter) : Callback<BaseDataResponse<ApptDetailData>> {

    /**
     * Both type arguments are Any, so the body and parsed error are passed on without further type
     * checks.
     */
    private val callback: ApiCallback<Any, Any> = presenter

    override fun onResponse(call: Call<BaseDataResponse<ApptDetailData>>, response: Response<BaseDataResponse<ApptDetailData>>) {
        // Status codes inside the success range are a success, all others an HTTP error
        val result: ApiResult<BaseDataResponse<ApptDetailData>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Anything thrown while reading the code or wrapping the response lands here instead
            // of escaping onResponse.
            ExceptionResult(e)
        }
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTokenFour().type
                    // With no error body, the null-safe call hands Gson null rather than a string.
                    val data = gson.fromJson<BaseErrorResponse>(result.errorBody?.string(), type)
                    callback.onError(result.code, data)
                } catch (se: Exception) {
                    // Reached when reading or parsing the error body fails, or when onError itself
                    // throws; the error is logged and reportError is called.
                    ErrorLogger.log(se)
                    callback.reportError()
                }
            }
            is ExceptionResult -> {
                callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<ApptDetailData>>, throwable: Throwable) {
        // The throwable is wrapped directly, with no status-code check, so this path ends in
        // onFinish.
        val result: ApiResult<BaseDataResponse<ApptDetailData>> = ExceptionResult(throwable)
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTokenOne().type
                    val data = gson.fromJson<BaseErrorResponse>(result.errorBody?.string(), type)
                    callback.onError(result.code, data)
                } catch (se: Exception) {
                    ErrorLogger.log(se)
                    callback.reportError()
                }
            }
            is ExceptionResult -> {
                callback.onFinish()
            }
        }
    }
}
