/*
 * Adapts a Retrofit reply holding a rewards cart list to a CartListRequest. onResponse classifies
 * the reply by its raw HTTP code, and onFailure wraps network failures. The resulting ApiResult
 * picks one branch: success goes to onSuccess, an HTTP error to onError or reportError, and an
 * exception to onFinish.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.RewardsCartListResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Maps a Retrofit cart-list reply onto the onSuccess, onError, reportError or onFinish calls of
 * the request.
 */
class CartListCallback(private val callback: CartListRequest) : Callback<BaseDataResponse<RewardsCartListResponse>> {


    override fun onResponse(call: Call<BaseDataResponse<RewardsCartListResponse>>, response: Response<BaseDataResponse<RewardsCartListResponse>>) {
        val result: ApiResult<BaseDataResponse<RewardsCartListResponse>> = try {
            // Codes in ApiResults.statusRange become a SuccessResult and all others become an
            // HttpErrorResult. Any exception thrown here turns into an ExceptionResult.
            when (response.raw().code) {
                in ApiResults.statusRange -> ApiResult.SuccessResult(response)
                else -> HttpErrorResult(response)


            }
        } catch (e: Exception) {
            ExceptionResult(e)
        }

        when (result) {

            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                // The raw error body is parsed with Gson into BaseErrorResponse and passed to
                // onError along with the status code. If reading, parsing or onError throws, the
                // catch logs the error and calls reportError.
                val data = createGson().fromJson<BaseErrorResponse>(result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.code, data)
            } catch (e: Exception) {
                // the error body could not be read or handled
                ErrorLogger.log(e)
                callback.reportError()
            }

            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<RewardsCartListResponse>>, throwable: Throwable) {
        // Only an ExceptionResult is built here, so the else branch, onFinish, is the one that
        // runs.
        val result: ApiResult<BaseDataResponse<RewardsCartListResponse>> = ExceptionResult(throwable)

        when (result) {

            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                val data = createGson().fromJson<BaseErrorResponse>(result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.code, data)
            } catch (e: Exception) {
                // the error body could not be read or handled
                ErrorLogger.log(e)
                callback.reportError()
            }

            else -> callback.onFinish()
        }
    }
}
