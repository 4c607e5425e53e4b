/*
 * Bridges a Retrofit call for appointment detail to an ApptDetailRequest, which is the only state
 * it holds. onResponse sorts the raw response by status code into a success or an HTTP error, or
 * into an exception result if that check throws. onFailure wraps the throwable as an exception
 * result. Each result then drives one method on the request: onSuccess with the value, onError
 * with the code and parsed error body, reportError when parsing or onError fails, or onFinish for
 * an exception.
 */
package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.ErrorLogger

class ApptDetailResponseCallback(private val callback: ApptDetailRequest) : Callback<BaseDataResponse<AddApptDetailResponse>> {
    override fun onFailure(call: Call<BaseDataResponse<AddApptDetailResponse>>, throwable: Throwable) {
        // A transport failure carries no HTTP response, so it is wrapped as an ExceptionResult and
        // reaches the request as onFinish.
        val result: ApiResult<BaseDataResponse<AddApptDetailResponse>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                // A missing body makes body?.string() null, and Gson returns null for null JSON,
                // so onError then gets a null error body.
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeToken6().type)
                callback.onError(result.code, errorBody)
            } catch (e: Exception) {
                // If parsing or onError throws, the exception goes to ErrorLogger.log and the request
                // falls back to reportError.
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = result.throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }

    override fun onResponse(call: Call<BaseDataResponse<AddApptDetailResponse>>, response: Response<BaseDataResponse<AddApptDetailResponse>>) {
        var result: ApiResult<BaseDataResponse<AddApptDetailResponse>>

        try {
            // HTTP status code of the raw response decides success or error
            result = when (response.code()) {
                in ApiResults.range -> ApiResult.SuccessResult(value = response)
                else -> HttpErrorResult(response = response)
            }
        } catch (ex: Exception) {
            // Keeping the throw as an ExceptionResult means the request still ends with onFinish
            // instead of the exception escaping the Retrofit callback.
            result = ExceptionResult(throwable = ex)
        }

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                // string() reads the error body to its end, so the body cannot be read a second
                // time after this.
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeTokenI().type)
                callback.onError(result.code, errorBody)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = result.throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }
}
