package app.network.callbacks

import app.result.ApiResult
import app.result.ApiResults
import app.result.ExceptionResult
import app.result.HttpErrorResult
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import t9.b0_2
import t9.b_2
import t9.d_2

/**
 * Routes each outcome of a rewards call to callback: success, HTTP error, or exception.
 */
class RewardsCallback(private val callback: RewardsRequestCallback) :
    d_2<BaseDataResponse<RewardsData>> {

    override fun a(
        call: b_2<BaseDataResponse<RewardsData>>,
        response: b0_2<BaseDataResponse<RewardsData>>
    ) {
        // Only statuses in ApiResults.successCodes count as success. Any exception while sorting
        // the response becomes an ExceptionResult.
        val result: ApiResult<BaseDataResponse<RewardsData>> = try {
            if (response.a.f in ApiResults.successCodes) {
                ApiResult.SuccessResult(response)
            } else {
                HttpErrorResult(response)
            }
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        // An ExceptionResult reaches only onFinish, never onError.
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccessResponse(result.body())
            is HttpErrorResult -> {
                // Reads the error body as BaseErrorResponse; falls back when it can't be parsed
                try {
                    val gson = createGson()
                    // The named TypeToken subclass gives Gson the BaseErrorResponse type, the same
                    // as an anonymous TypeToken would.
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.a(),
                        ErrorResponseTypeToken83().type
                    )
                    callback.onError(android.support.v4.media.a_2.f(result.code), error)
                } catch (e: Exception) {
                    // After the exception is passed on, onParseError replaces onError, so the
                    // error result never fails silently.
                    aa.a_2.a(e)
                    callback.onParseError()
                }
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    /**
     * The throwable is always wrapped as an ExceptionResult, so this path ends in
     * callback.onFinish.
     */
    override fun b(call: b_2<BaseDataResponse<RewardsData>>, throwable: Throwable) {
        val result: ApiResult<BaseDataResponse<RewardsData>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccessResponse(result.body())
            is HttpErrorResult -> {
                try {
                    val gson = createGson()
                    val error: BaseErrorResponse? = gson.fromJson(
                        result.errorBody?.a(),
                        ErrorResponseTypeToken192().type
                    )
                    callback.onError(android.support.v4.media.a_2.f(result.code), error)
                } catch (e: Exception) {
                    aa.a_2.a(e)
                    callback.onParseError()
                }
            }
            else -> callback.onFinish()
        }
    }
}
