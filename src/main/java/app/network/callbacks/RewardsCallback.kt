/*
 * Turns a Retrofit rewards response into calls on a RewardsRequestCallback. onResponse sorts the
 * response by status code into a success or an HTTP error. It sends the body to onSuccess or a
 * Gson-parsed BaseErrorResponse to onError, and calls reportError when parsing fails. Any
 * exception while sorting, and every transport failure that reaches onFailure, ends in onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.ErrorLogger

class RewardsCallback(private val callback: RewardsRequestCallback) :
    Callback<BaseDataResponse<RewardsData>> {

    override fun onResponse(
        call: Call<BaseDataResponse<RewardsData>>,
        response: Response<BaseDataResponse<RewardsData>>
    ) {
        // Building the result sits inside try, so an exception thrown while wrapping the response
        // becomes ExceptionResult rather than leaving the Retrofit callback.
        val result: ApiResult<BaseDataResponse<RewardsData>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body())
            is HttpErrorResult -> {
                // Reads the error body as BaseErrorResponse; falls back when it can't be parsed
                try {
                    val gson = createGson()
                    // Gson returns null for a null body string, so a missing error body reaches
                    // onError as a null error.
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.string(),
                        ErrorResponseTypeToken83().type
                    )
                    // onError is called inside the try, so an exception it throws is also logged
                    // and followed by reportError.
                    callback.onError(result.code, error)
                } catch (e: Exception) {
                    // After the exception is passed on, reportError replaces onError, so the
                    // error result never fails silently.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<RewardsData>>, throwable: Throwable) {
        // A failed call carries no response, so the throwable is always wrapped as ExceptionResult
        // and this when ends in onFinish.
        val result: ApiResult<BaseDataResponse<RewardsData>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body())
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.string(),
                        ErrorResponseTypeToken192().type
                    )
                    callback.onError(result.code, error)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
            }
            else -> callback.onFinish()
        }
    }
}
