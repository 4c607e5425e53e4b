package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsRedeemDetailsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns Retrofit callbacks for the redeem-details request into ApiCallback events on the wrapped
 * RewardsRedeemDetailsCall.
 */
class RewardsRedeemDetailsCallback(rewardsCall: RewardsRedeemDetailsCall)
    : Callback<BaseDataResponse<RewardsRedeemDetailsData>> {

    private val callback: ApiCallback<Any, Any> = rewardsCall

    override fun onResponse(call: Call<BaseDataResponse<RewardsRedeemDetailsData>>, response: Response<BaseDataResponse<RewardsRedeemDetailsData>>) {
        // Codes in ApiResults.successCodes count as success, and any other code becomes an
        // HttpErrorResult. An exception thrown while wrapping the response is caught here. It ends
        // up as callback.onFinish() rather than escaping onResponse.
        val result: ApiResult<BaseDataResponse<RewardsRedeemDetailsData>> = try {
            if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else
                HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                // The error task throws if the body is not valid BaseErrorResponse JSON. That is
                // logged and reported as reportError, so the exception does not escape the
                // Retrofit callback.
                RewardsRedeemDetailsResponseErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<RewardsRedeemDetailsData>>, throwable: Throwable) {
        // The throwable is wrapped as an ExceptionResult, so this dispatch reaches
        // callback.onFinish().
        val result: ApiResult<BaseDataResponse<RewardsRedeemDetailsData>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                RewardsRedeemDetailsErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

    // Parses the error body of a failed call and reports it to the callback.
    class RewardsRedeemDetailsErrorTask(val result: HttpErrorResult<BaseDataResponse<RewardsRedeemDetailsData>>,
                              val callback: ApiCallback<Any, Any>) : () -> Any {
        /**
         * With no body, str is null. Gson returns null for null input, so onError can receive a
         * null error object. A malformed body throws out of invoke.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorTypeTokenM3().let { type ->
                        gson.fromJson<BaseErrorResponse>(str, type.type)
                    }
                }
            }.let { d ->
                callback.onError(result.code, d)
            }

            // Returned only because the task implements () -> Any.
            return Unit
        }
    }



    // Parses the error body of an unsuccessful response and reports it to the callback.
    class RewardsRedeemDetailsResponseErrorTask(val result: HttpErrorResult<BaseDataResponse<RewardsRedeemDetailsData>>,
                                            val callback: ApiCallback<Any, Any>) : () -> Any {

        /**
         * Runs for non-success codes from onResponse. A missing body gives a null error object,
         * and bad JSON throws to the caller.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorResponseTypeToken25().let { type ->
                        gson.fromJson<BaseErrorResponse>(str, type.type)
                    }
                }
            }.let { d ->
                callback.onError(result.code, d)
            }
            // Returned only because the task implements () -> Any.
            return Unit
        }
    }
}
