/*
 * Adapts a Retrofit reply carrying a list of rewards banners to a BannerItemsRequest. onResponse
 * sorts the reply by HTTP status into a success or an HTTP-error result, and anything thrown while
 * doing so becomes an exception result. onFailure wraps the transport error the same way. Each
 * result then leads to its matching call on the request.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Maps a Retrofit banners reply onto the onSuccess, onError, reportError or onFinish calls of the
 * request.
 */
class BannersCallback(private val callback: BannerItemsRequest) : Callback<BaseDataResponse<ArrayList<RewardsBanner>>> {


    override fun onResponse(call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>, response: Response<BaseDataResponse<ArrayList<RewardsBanner>>>) {
        // A status code inside ApiResults.statusRange counts as success, and every other code
        // becomes an HttpErrorResult. An exception while building either result ends as an
        // ExceptionResult.
        val result: ApiResult<BaseDataResponse<ArrayList<RewardsBanner>>> = try {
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
                // The error body is read to a string, parsed into BaseErrorResponse and handed to
                // onError together with the HTTP code. A read or parse failure, or an exception
                // thrown by onError itself, goes to the catch below.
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

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>, throwable: Throwable) {
        // The throwable is always wrapped as an ExceptionResult, so the when below ends in
        // onFinish.
        val result: ApiResult<BaseDataResponse<ArrayList<RewardsBanner>>> = ExceptionResult(throwable)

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
