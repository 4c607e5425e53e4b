/*
 * Sorts each finished order-detail call into exactly one call on the service. A status in the
 * success set delivers the response. Any other status has its error body parsed as
 * BaseErrorResponse and passed on with the code. An exception while classifying, or a transport
 * failure, ends in onFinish with no data.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.OrderDetailMainData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Maps a Retrofit order-detail reply onto the onSuccess, onError, reportError or onFinish calls of
 * the [OrderDetailService].
 */
class OrderDetailResponseCallback2(private val callback: OrderDetailService) : Callback<BaseDataResponse<OrderDetailMainData>> {

    override fun onResponse(call: Call<BaseDataResponse<OrderDetailMainData>>, response: Response<BaseDataResponse<OrderDetailMainData>>) {
        val result: ApiResult<BaseDataResponse<OrderDetailMainData>> = try {
            // Classifying sits inside the try, so a throw becomes an ExceptionResult instead of
            // escaping from Retrofit's callback.
            if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                // Reading or parsing the error body can throw, for example on a malformed body.
                val data = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.code, data)
            } catch (e: Exception) {
                // On such a throw, the exception is logged and reportError replaces onError, so
                // the caller still gets an outcome.
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    /**
     * A transport failure has no status code or body; it ends in onFinish.
     */
    override fun onFailure(call: Call<BaseDataResponse<OrderDetailMainData>>, throwable: Throwable) {
        callback.onFinish()
    }
}
