/*
 * Connects a Retrofit call that returns a list of strings to a ResponseListener.
 * StringListCallback sorts each response by status code and hands success bodies, parsed error
 * bodies or parse failures to a StringListRequest, whose onSuccess, onError, reportError and
 * onFinish come from its ResponseCallback base. StringListRequest unwraps resultset for the
 * listener, routes message texts to it and retries by asking MainRepository to fetch the option
 * list again.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.ErrorLogger

/**
 * Holds only the request; every outcome is passed on to it, and none is handled here.
 */
class StringListCallback(private val request: StringListRequest) :
    Callback<BaseDataResponse<ArrayList<String>>> {
    override fun onResponse(
        call: Call<BaseDataResponse<ArrayList<String>>>,
        response: Response<BaseDataResponse<ArrayList<String>>>
    ) {
        // A status code in ApiResults.successCodes gives SuccessResult and any other code gives
        // HttpErrorResult; an exception while building either one becomes ExceptionResult.
        val result: ApiResult<BaseDataResponse<ArrayList<String>>> = try {
            if (response.code() in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        // An ExceptionResult ends in onFinish only, with neither onError nor reportError.
        when (result) {
            is ApiResult.SuccessResult -> request.onSuccess(result.body())
            is HttpErrorResult -> {
                // Reads the error body as BaseErrorResponse; falls back when it can't be parsed
                try {
                    val gson = createGson()
                    // Any exception while reading or parsing switches to reportError, so onError
                    // only ever receives a parsed or null BaseErrorResponse.
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type
                    )
                    // Because onError is called inside the try, an exception it throws also leads
                    // to logging and reportError.
                    request.onError(result.code, error)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    request.reportError()
                }
            }
            is ExceptionResult -> request.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<String>>>, t: Throwable) {
        // onFailure has no response to classify, so the throwable becomes ExceptionResult, and the
        // when reaches its else branch, calling onFinish.
        val result: ApiResult<BaseDataResponse<ArrayList<String>>> = ExceptionResult(t)
        when (result) {
            is ApiResult.SuccessResult -> request.onSuccess(result.body())
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type
                    )
                    request.onError(result.code, error)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    request.reportError()
                }
            }
            else -> request.onFinish()
        }
    }
}

/**
 * Passes the listener to fetchOptionList on retry and uses service only as the base-class
 * constructor argument.
 */
class StringListRequest(
    private val listener: ResponseListener<ArrayList<String>>,
    private val repository: MainRepository,
    service: UserRepository
) : ResponseCallback<BaseDataResponse<ArrayList<String>>, BaseErrorResponse>(service) {
    override fun onRetry() {
        repository.fetchOptionList(listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    /**
     * The listener receives resultset alone, and any other fields of BaseDataResponse are not
     * passed on.
     */
    override fun onResult(responseData: BaseDataResponse<ArrayList<String>>) {
        listener.onResult(responseData.resultset)
    }
}
