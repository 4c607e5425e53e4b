/*
 * Connects Retrofit's callback for the WkGeneralData list call to WkGeneralDataRequest, viewed as
 * an ApiCallback<Any, Any>. onResponse first turns the response into an ApiResult by raw status
 * code and then dispatches it. Success goes to onSuccess, HTTP errors go to onError with the code
 * and a Gson-parsed BaseErrorResponse, and exceptions go to onFinish. onFailure feeds the
 * throwable through the same dispatch as an ExceptionResult.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import apiresult.SUCCESS_CODES
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.WkGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

internal class WkGeneralCallback(request: WkGeneralDataRequest) : Callback<BaseDataResponse<ArrayList<WkGeneralData>>> {
    /**
     * The assignment compiles only because WkGeneralDataRequest is an ApiCallback<Any, Any>, so
     * the response list is passed to it untyped.
     */
    private val callback: ApiCallback<Any, Any> = request

    override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<WkGeneralData>>>,
            response: Response<BaseDataResponse<ArrayList<WkGeneralData>>>
    ) {
        // A status code inside SUCCESS_CODES is a success, any other an HTTP error
        val result: ApiResult<BaseDataResponse<ArrayList<WkGeneralData>>> = try {
            if (response.raw().code in SUCCESS_CODES) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            // Exceptions thrown while classifying the response become an ExceptionResult here and
            // are dispatched like transport failures.
            ExceptionResult(e)
        }
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = object : TypeToken<BaseErrorResponse>() {}.type
                        // The body may be null, and fromJson then returns null rather than
                        // throwing, so onError can receive a null error object.
                        callback.onError(this.code, gson.fromJson(body?.string(), typeToken))
                    } catch (e: Exception) {
                        // Reading or parsing failures are logged and turned into reportError, so
                        // no exception leaves onResponse from this branch.
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> (exception as? Exception)?.let { e ->
                    callback.onFinish()
                } ?: callback.onFinish()
            }
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<WkGeneralData>>>, t: Throwable) {
        // Wrapping the throwable as an ExceptionResult sends this failure to onFinish.
        val result: ApiResult<BaseDataResponse<ArrayList<WkGeneralData>>> = ExceptionResult(t)
        result.apply {
            when (this) {
                is ApiResult.SuccessResult -> callback.onSuccess(value)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val typeToken = ErrorResponseTypeTokenJ().type
                        callback.onError(this.code, gson.fromJson(body?.string(), typeToken))
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> (exception as? Exception)?.let { e ->
                    callback.onFinish()
                } ?: callback.onFinish()
            }
        }
    }
}
