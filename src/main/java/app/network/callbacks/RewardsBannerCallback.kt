/*
 * Hands the RewardsBanner list response from Retrofit to RewardsBannerRequest through its
 * ApiCallback methods. onResponse wraps the response as a success or an HTTP error, depending on
 * whether its code is in ApiResults.successCodes. A success delivers the body to onSuccess, Gson
 * deserializes an error body into a BaseErrorResponse for onError, and a failure to build the
 * result calls onFinish. onFailure treats every throwable as an ExceptionResult and calls
 * onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class RewardsBannerCallback(request: RewardsBannerRequest) : Callback<BaseDataResponse<ArrayList<RewardsBanner>>> {

    /**
     * Both generic arguments are Any, so the ArrayList<RewardsBanner> body reaches onSuccess
     * without a type check.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>, response: Response<BaseDataResponse<ArrayList<RewardsBanner>>>) {
        // Status codes inside the success range are a success, all others an HTTP error
        val result: ApiResult<BaseDataResponse<ArrayList<RewardsBanner>>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Anything thrown while classifying the response is caught and sent to onFinish rather
            // than propagating out of onResponse.
            ExceptionResult(e)
        }
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    // Gson's target Type comes from ErrorResponseTypeToken12; a null error body
                    // reaches fromJson as null.
                    val type = ErrorResponseTypeToken12().type
                    val data = gson.fromJson<BaseErrorResponse>(result.errorBody?.string(), type)
                    callback.onError(result.code, data)
                } catch (se: Exception) {
                    // The exception is logged and turned into reportError if reading or parsing
                    // the error body fails, or if onError throws.
                    ErrorLogger.log(se)
                    callback.reportError()
                }
            }
            is ExceptionResult -> {
                callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>, throwable: Throwable) {
        // Wrapped without any code check, so the outcome of a failed call is always onFinish.
        val result: ApiResult<BaseDataResponse<ArrayList<RewardsBanner>>> = ExceptionResult(throwable)
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTokenSix().type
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
