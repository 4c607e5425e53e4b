package app.network.callbacks

import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import results.ApiResult
import results.ApiResults
import results.ExceptionResult
import results.HttpErrorResult
import t9.b0_2
import t9.b_2
import t9.d_2

/**
 * Routes every transport outcome for a generic data call to onSuccess, onError, reportError or
 * onFinish on the wrapped ObjectDataRequest.
 */
class GeneralResponseCallback(private val callback: ObjectDataRequest) : d_2<BaseDataResponse<Any>> {
    override fun b(call: b_2<BaseDataResponse<Any>>, throwable: Throwable) {
        // On the failure path the result is always an ExceptionResult, so any throwable, Exception
        // or not, ends in onFinish.
        val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable = throwable)

        when (result) {
            is ApiResult.SuccessResult<*> -> callback.onSuccess(body = result.value())
            is HttpErrorResult -> try {
                // The error body is parsed as BaseErrorResponse through the token's captured type.
                // Parse errors are caught below.
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeToken15().type)
                callback.onError(code = android.support.v4.media.a_2.f(result.response), error = errorBody)
            } catch (e: Exception) {
                // A throw from parsing or from onError is passed to aa.a_2.a, and then reportError
                // runs.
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
     * Exceptions raised while classifying the response become an ExceptionResult instead of
     * escaping the callback.
     */
    override fun a(call: b_2<BaseDataResponse<Any>>, response: b0_2<BaseDataResponse<Any>>) {
        var result: ApiResult<BaseDataResponse<Any>>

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
                val errorBody = createGson().fromJson<Any>(result.body?.a(), ErrorResponseTypeToken4().type)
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
