package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import results.ApiResult
import results.ApiResults
import results.ExceptionResult
import results.HttpErrorResult
import t9.b0_2
import t9.b_2
import t9.d_2

/**
 * Routes every transport outcome for an appointment-detail call to onSuccess, onError, reportError
 * or onFinish on the wrapped ApptDetailRequest.
 */
class ApptDetailResponseCallback(private val callback: ApptDetailRequest) : d_2<BaseDataResponse<AddApptDetailResponse>> {
    override fun b(call: b_2<BaseDataResponse<AddApptDetailResponse>>, throwable: Throwable) {
        // On the failure path the result is always an ExceptionResult, so only the onFinish branch
        // below is reached, whatever the throwable type.
        val result: ApiResult<BaseDataResponse<AddApptDetailResponse>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(body = result.value())
            is HttpErrorResult -> try {
                // The error body is parsed into the BaseErrorResponse type captured by the token.
                // A parse failure drops into the catch below.
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeToken6().type)
                callback.onError(code = android.support.v4.media.a_2.f(result.response), error = errorBody)
            } catch (e: Exception) {
                // If parsing or onError throws, the exception goes to aa.a_2.a and the request
                // falls back to reportError.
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
     * A throw while reading the status is caught and handled like a transport failure, ending in
     * onFinish.
     */
    override fun a(call: b_2<BaseDataResponse<AddApptDetailResponse>>, response: b0_2<BaseDataResponse<AddApptDetailResponse>>) {
        var result: ApiResult<BaseDataResponse<AddApptDetailResponse>>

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
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeTokenI().type)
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
