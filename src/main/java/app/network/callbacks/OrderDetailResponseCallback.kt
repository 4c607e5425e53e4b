package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import results.ApiResult
import results.ApiResults
import results.ExceptionResult
import results.HttpErrorResult
import t9.b0_2
import t9.b_2
import t9.d_2

/**
 * Routes every transport outcome for an order-detail call to onSuccess, onError, reportError or
 * onFinish on the wrapped OrderDetailRequest.
 */
class OrderDetailResponseCallback(private val callback: OrderDetailRequest) : d_2<BaseDataResponse<OrderInnerDetailData>> {
    override fun b(call: b_2<BaseDataResponse<OrderInnerDetailData>>, throwable: Throwable) {
        // On the failure path the result is always an ExceptionResult, so only onFinish runs, for
        // an Exception or any other throwable.
        val result: ApiResult<BaseDataResponse<OrderInnerDetailData>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(body = result.value())
            is HttpErrorResult -> try {
                // The error body is parsed into the BaseErrorResponse type held by the token. Any
                // parse failure is caught just below.
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeToken24().type)
                callback.onError(code = android.support.v4.media.a_2.f(result.response), error = errorBody)
            } catch (e: Exception) {
                // If parsing or onError throws, the exception is logged through aa.a_2.a and
                // reportError is called instead.
                aa.a_2.a(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = (result as ExceptionResult).throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }

    /**
     * A throw while reading the status code is caught and routed to onFinish like a transport
     * failure.
     */
    override fun a(call: b_2<BaseDataResponse<OrderInnerDetailData>>, response: b0_2<BaseDataResponse<OrderInnerDetailData>>) {
        var result: ApiResult<BaseDataResponse<OrderInnerDetailData>>

        try {
            // HTTP status code of the raw response decides success or error
            result = when (response.a.f) {
                in ApiResults.range -> ApiResult.SuccessResult(value = response)
                else -> HttpErrorResult(response = response)
            }
        } catch (ex: Exception) {
            result = ExceptionResult(throwable = ex)
        }

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(body = result.value())
            is HttpErrorResult -> try {
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeToken13().type)
                callback.onError(code = android.support.v4.media.a_2.f(result.response), error = errorBody)
            } catch (e: Exception) {
                aa.a_2.a(e)
                callback.reportError()
            }
            is ExceptionResult -> when (val throwable = (result as ExceptionResult).throwable) {
                is Exception -> callback.onFinish()
                else -> callback.onFinish()
            }
            else -> {
            }
        }
    }
}
