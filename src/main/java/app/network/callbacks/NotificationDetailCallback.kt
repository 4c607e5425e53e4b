/*
 * Forwards Retrofit's result for the NotificationDetail call to NotificationDetailRequest via
 * ApiCallback. In onResponse, the status code picks between a success result and an HTTP error
 * result. A success body goes to onSuccess, while Gson parses an error body into a
 * BaseErrorResponse that onError receives with the code. An exception raised during that
 * classification leads to onFinish, and onFailure sends any Throwable straight down the onFinish
 * path.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailCallback(request: NotificationDetailRequest) : Callback<BaseDataResponse<NotificationDetailData>> {

    /**
     * Typed as ApiCallback<Any, Any>, which the request must be assignable to; the
     * NotificationDetailData body is then passed as plain Any.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<NotificationDetailData>>, response: Response<BaseDataResponse<NotificationDetailData>>) {
        // Status codes inside the success range are a success, all others an HTTP error
        val result: ApiResult<BaseDataResponse<NotificationDetailData>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Keeps exceptions thrown while creating the result inside onResponse and routes them
            // to onFinish.
            ExceptionResult(e)
        }
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTypeToken11().type
                    // A missing error body gives Gson null through the null-safe call; the target
                    // type comes from ErrorResponseTypeToken11.
                    val data = gson.fromJson<BaseErrorResponse>(result.errorBody?.string(), type)
                    callback.onError(result.code, data)
                } catch (se: Exception) {
                    // Logging followed by reportError replaces onError when reading or parsing the
                    // body throws, and also follows an exception thrown by onError.
                    ErrorLogger.log(se)
                    callback.reportError()
                }
            }
            is ExceptionResult -> {
                callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<NotificationDetailData>>, throwable: Throwable) {
        // Any Throwable, including an Error, becomes an ExceptionResult, so this callback ends in
        // onFinish.
        val result: ApiResult<BaseDataResponse<NotificationDetailData>> = ExceptionResult(throwable)
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTokenEight().type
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
