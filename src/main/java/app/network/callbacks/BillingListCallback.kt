/*
 * Relays Retrofit's outcome of the BillingList call to the BillingListRequest through its
 * ApiCallback methods. A response whose code is in ApiResults.successCodes delivers its body via
 * onSuccess. For any other code, Gson parses the error body into a BaseErrorResponse, which is
 * passed with the code to onError. An exception while building the result, or a transport failure
 * in onFailure, ends in onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class BillingListCallback(request: BillingListRequest) : Callback<BaseDataResponse<ArrayList<BillingGeneralData>>> {

    /**
     * The request must be assignable to ApiCallback<Any, Any>; holding it with Any type arguments
     * lets the list body and the error flow through unchecked.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(call: Call<BaseDataResponse<ArrayList<BillingGeneralData>>>, response: Response<BaseDataResponse<ArrayList<BillingGeneralData>>>) {
        // Status codes inside the success range are a success, all others an HTTP error
        val result: ApiResult<BaseDataResponse<ArrayList<BillingGeneralData>>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            // Catching here keeps an exception raised while wrapping the response inside
            // onResponse and turns it into the onFinish path.
            ExceptionResult(e)
        }
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    // Gson deserializes into whatever Type ErrorResponseTypeToken1 supplies, and
                    // the result is read as BaseErrorResponse.
                    val type = ErrorResponseTypeToken1().type
                    val data = gson.fromJson<BaseErrorResponse>(result.errorBody?.string(), type)
                    callback.onError(result.code, data)
                } catch (se: Exception) {
                    // If reading or parsing the error body fails, or onError throws, the exception
                    // is logged and reportError is called instead.
                    ErrorLogger.log(se)
                    callback.reportError()
                }
            }
            is ExceptionResult -> {
                callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<BillingGeneralData>>>, throwable: Throwable) {
        // No status code exists on this path; the throwable is wrapped at once, which leads to
        // onFinish.
        val result: ApiResult<BaseDataResponse<ArrayList<BillingGeneralData>>> = ExceptionResult(throwable)
        when(result) {
            is ApiResult.SuccessResult -> {
                callback.onSuccess(result.body)
            }
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val type = ErrorResponseTokenFive().type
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
