/*
 * Routes the outcome of a Retrofit order-detail call into an OrderInnerDetailCall, the only state
 * it keeps. onResponse turns the raw response into a success, an HTTP error or, if classifying
 * throws, an exception result. onFailure turns a transport throwable into an exception result. The
 * result decides a single request call: onSuccess with the value, onError with the code and parsed
 * body, reportError when that parse or onError throws, or onFinish for exceptions.
 */
package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.ErrorLogger

class OrderDetailResponseCallback(private val callback: OrderInnerDetailCall) : Callback<BaseDataResponse<OrderInnerDetailData>> {
    override fun onFailure(call: Call<BaseDataResponse<OrderInnerDetailData>>, throwable: Throwable) {
        // A failed call has no response or status code, so only the ExceptionResult route to
        // onFinish applies here.
        val result: ApiResult<BaseDataResponse<OrderInnerDetailData>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeToken24().type)
                callback.onError(result.code, errorBody)
            } catch (e: Exception) {
                // If parsing or onError throws, the exception is logged through ErrorLogger.log and
                // reportError is called instead.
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

    override fun onResponse(call: Call<BaseDataResponse<OrderInnerDetailData>>, response: Response<BaseDataResponse<OrderInnerDetailData>>) {
        var result: ApiResult<BaseDataResponse<OrderInnerDetailData>>

        try {
            // HTTP status code of the raw response decides success or error
            result = when (response.code()) {
                in ApiResults.range -> ApiResult.SuccessResult(value = response)
                else -> HttpErrorResult(response = response)
            }
        } catch (ex: Exception) {
            // Wrapping the throw keeps the callback from crashing and still ends the request with
            // onFinish.
            result = ExceptionResult(throwable = ex)
        }

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(result.value())
            is HttpErrorResult -> try {
                // Reading body via string() consumes it fully, and a null body yields a null parse
                // result instead of a throw.
                val errorBody = createGson().fromJson<Any>(result.body?.string(), ErrorResponseTypeToken13().type)
                // A throw inside onError is caught below as well, so reportError can follow a
                // partly run onError.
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
