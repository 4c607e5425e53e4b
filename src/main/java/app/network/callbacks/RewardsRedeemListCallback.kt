/*
 * Routes Retrofit results of the redeemed rewards list call to the ApiCallback behind a
 * RewardsRedeemListRequest. onResponse sorts the response by status code into success or HTTP
 * error, and onFailure wraps the throwable as ExceptionResult. handleResult maps each result kind
 * to the request: the body goes to onSuccess, a parsed error body to onError, and parse trouble to
 * reportError.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsRedeemData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardsRedeemListCallback(request: RewardsRedeemListRequest)
    : Callback<BaseDataResponse<ArrayList<RewardsRedeemData>>> {

    /**
     * Every outcome is delivered to the request through this ApiCallback<Any, Any> view.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<ArrayList<RewardsRedeemData>>>,
                            response: Response<BaseDataResponse<ArrayList<RewardsRedeemData>>>) {
        response.handleResponse()
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsRedeemData>>>,
                           throwable: Throwable) {
        throwable.handleFailure()
    }

    // Status codes inside the success range count as success, all others as HTTP errors
    private fun Response<BaseDataResponse<ArrayList<RewardsRedeemData>>>.handleResponse() {
        // The try turns an exception raised during classification into ExceptionResult, joining
        // the onFailure path.
        val result: ApiResult<BaseDataResponse<ArrayList<RewardsRedeemData>>> = try {
            // For example, code 500 yields HttpErrorResult unless 500 is listed in
            // ApiResults.successCodes.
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

    private fun ApiResult<BaseDataResponse<ArrayList<RewardsRedeemData>>>.handleResult() {
        when (this) {
            is ApiResult.SuccessResult -> callback.onSuccess(body)

            is HttpErrorResult -> {
                // Parse the error body; if that fails, fall back to the parse error handler
                try {
                    // string() consumes the error body here. If the body is null, Gson yields null
                    // and onError receives that null.
                    val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), ErrorResponseTokenThree().type)
                    callback.onError(code, error)
                } catch (e: Exception) {
                    // Catches parse errors and anything onError throws, logging them before
                    // reportError.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }

            is ExceptionResult -> {
                // A thrown exception or transport failure only ends the request through onFinish.
                // Neither onError nor reportError runs.
                if (throwable is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }
}
