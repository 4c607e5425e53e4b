package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.RewardsPointLogData
import com.peltator.cuckoo.network.model.RewardsStatusData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.RewardsMainInfoResponse
import com.peltator.cuckoo.network.modelresponse.RewardsRedeemCartResponse
import logging.ErrorLogger
import results.ApiResult
import results.ApiResult.SuccessResult
import results.ApiResults
import results.ExceptionResult
import results.HttpErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each call pairs a Retrofit callback with a request object that holds the listener. The request
 * can therefore rebuild and re-enqueue the same call on retry.
 */
class OrderRewardsRepository(
    private val userRepository: UserRepository, private val apiCartService: ApiCartService
) {
    /**
     * This adapts Retrofit's response and failure events for the rewards status call into
     * ApiCallback events.
     */
    class RewardsStatusCallback(
        request: RewardsStatusRequest
    ) : Callback<BaseDataResponse<ArrayList<RewardsStatusData>>> {
        /**
         * The request is held only through its ApiCallback type, so this class depends only on
         * onSuccess, onError, onUnknownError and onFinish.
         */
        private val callback: ApiCallback<BaseDataResponse<ArrayList<RewardsStatusData>>> = request

        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<RewardsStatusData>>>,
            response: Response<BaseDataResponse<ArrayList<RewardsStatusData>>>
        ) {
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsStatusData>>> = try {
                // The raw HTTP code is checked against ApiResults.successCodes rather than
                // Retrofit's own success test, so that set alone decides which codes count as
                // success. Any exception thrown while building the result becomes an
                // ExceptionResult instead of escaping the Retrofit callback.
                if (response.raw().code() in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
                    response
                )
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    // The error body is read once and parsed as BaseErrorResponse. With no body, a
                    // null string goes to Gson, which yields null rather than throwing. A
                    // malformed body throws, is logged, and the caller still gets onUnknownError.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), object :
                        TypeToken<BaseErrorResponse>() {}.type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsStatusData>>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsStatusData>>> = ExceptionResult(t)

            // The result here is always an ExceptionResult, so a transport failure also ends in
            // onFinish alone.
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(
                        result.code, gson.fromJson(
                            result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }

    /**
     * This routes the ResponseCallback hooks to the listener and passes userRepository up to the
     * base class.
     */
    class RewardsStatusRequest(
        private val listener: ResponseListener<ArrayList<RewardsStatusData>>,
        private val repository: OrderRewardsRepository,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<RewardsStatusData>>, BaseErrorResponse>(
        userRepository
    ) {
        /**
         * A retry goes back through the repository, so it gets a fresh call and fresh callback
         * objects while keeping the same listener.
         */
        override fun doOnRetry() {
            repository.getRewardsStatuses(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * A message that needs customer support goes to showMessage, not showError.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * The listener receives only the result set, not the wrapper response.
         */
        override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsStatusData>>) {
            listener.onResult(responseData.getResultset())
        }
    }

    fun getRewardsStatuses(listener: ResponseListener<ArrayList<RewardsStatusData>>) {
        // The callback chain is built per call, so no state is shared between concurrent requests.
        val callback = RewardsStatusCallback(RewardsStatusRequest(listener, this, userRepository))
        // enqueue runs the call asynchronously, and the outcome reaches the listener through the
        // callback chain.
        apiCartService.getRewardsStatuses().enqueue(callback)
    }

    /**
     * This adapts Retrofit's events for the main rewards info call into ApiCallback events, using
     * the same result mapping as the status call.
     */
    class RewardsMainInfoCallback(
        request: RewardsMainInfoRequest
    ) : Callback<BaseDataResponse<RewardsMainInfoResponse>> {
        private val callback: ApiCallback<BaseDataResponse<RewardsMainInfoResponse>> = request

        override fun onResponse(
            call: Call<BaseDataResponse<RewardsMainInfoResponse>>,
            response: Response<BaseDataResponse<RewardsMainInfoResponse>>
        ) {
            val result: ApiResult<BaseDataResponse<RewardsMainInfoResponse>> = try {
                if (response.raw().code() in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
                    response
                )
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(result.code, gson.fromJson(result.body?.string(), object :
                        TypeToken<BaseErrorResponse>() {}.type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        /**
         * A transport failure here leads only to onFinish.
         */
        override fun onFailure(call: Call<BaseDataResponse<RewardsMainInfoResponse>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<RewardsMainInfoResponse>> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(
                        result.code, gson.fromJson(
                            result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }

    /**
     * The retry, error and support-message routing match the status request. The listener receives
     * only the result set.
     */
    class RewardsMainInfoRequest(
        private val listener: ResponseListener<RewardsMainInfoResponse>,
        private val repository: OrderRewardsRepository,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<RewardsMainInfoResponse>, BaseErrorResponse>(
        userRepository
    ) {
        override fun doOnRetry() {
            repository.getRewardsMainInfo(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<RewardsMainInfoResponse>) {
            listener.onResult(responseData.getResultset())
        }
    }

    fun getRewardsMainInfo(listener: ResponseListener<RewardsMainInfoResponse>) {
        val callback =
            RewardsMainInfoCallback(RewardsMainInfoRequest(listener, this, userRepository))
        apiCartService.getRewardsMainInfo().enqueue(callback)
    }

    /**
     * This adapts Retrofit's events for one page of the point log, using the same result mapping
     * as the status call.
     */
    class RewardsPointLogCallback(
        request: RewardsPointLogRequest
    ) : Callback<BaseDataResponse<ArrayList<RewardsPointLogData>>> {
        private val callback: ApiCallback<BaseDataResponse<ArrayList<RewardsPointLogData>>> = request

        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>,
            response: Response<BaseDataResponse<ArrayList<RewardsPointLogData>>>
        ) {
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsPointLogData>>> = try {
                if (response.raw().code() in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
                    response
                )
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(result.code, gson.fromJson(result.body?.string(), object :
                        TypeToken<BaseErrorResponse>() {}.type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        /**
         * A transport failure here leads only to onFinish.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsPointLogData>>> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(
                        result.code, gson.fromJson(
                            result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }

    class RewardsPointLogRequest(
        private val listener: ResponseListener<ArrayList<RewardsPointLogData>>,
        private val repository: OrderRewardsRepository,
        private val page: Int,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<RewardsPointLogData>>, BaseErrorResponse>(
        userRepository
    ) {
        /**
         * The page is kept so a retry fetches the same page, not the first one.
         */
        override fun doOnRetry() {
            repository.getRewardsPointLog(page, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsPointLogData>>) {
            listener.onResult(responseData.getResultset())
        }
    }

    /**
     * The page number goes both to the service call and into the request, so a retry asks for the
     * same page.
     */
    fun getRewardsPointLog(page: Int, listener: ResponseListener<ArrayList<RewardsPointLogData>>) {
        val callback = RewardsPointLogCallback(RewardsPointLogRequest(listener, this, page, userRepository))
        apiCartService.getRewardsPointLogs(page).enqueue(callback)
    }

    /**
     * This adapts Retrofit's events for the redeem call, using the same result mapping as the
     * status call.
     */
    class RedeemCartCallback(
        request: RedeemCartRequest
    ) : Callback<BaseDataResponse<RewardsRedeemCartResponse>> {
        private val callback: ApiCallback<BaseDataResponse<RewardsRedeemCartResponse>> = request

        override fun onResponse(
            call: Call<BaseDataResponse<RewardsRedeemCartResponse>>,
            response: Response<BaseDataResponse<RewardsRedeemCartResponse>>
        ) {
            val result: ApiResult<BaseDataResponse<RewardsRedeemCartResponse>> = try {
                if (response.raw().code() in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
                    response
                )
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(result.code, gson.fromJson(result.body?.string(), object :
                        TypeToken<BaseErrorResponse>() {}.type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        /**
         * A transport failure here leads only to onFinish.
         */
        override fun onFailure(call: Call<BaseDataResponse<RewardsRedeemCartResponse>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<RewardsRedeemCartResponse>> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> try {
                    val gson = createGson()
                    callback.onError(
                        result.code, gson.fromJson(
                            result.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.onUnknownError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }
    }

    class RedeemCartRequest(
        private val listener: ResponseListener<BaseDataResponse<RewardsRedeemCartResponse>>,
        private val repository: OrderRewardsRepository,
        private val params: HashMap<String, Any?>,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<RewardsRedeemCartResponse>, BaseErrorResponse>(
        userRepository
    ) {
        /**
         * The retry reuses the same params map instance, so a caller that changes it after the
         * first call sends the changed values on retry.
         */
        override fun doOnRetry() {
            repository.redeemRewardsCart(params, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Unlike the other requests, this passes the whole BaseDataResponse to the listener
         * instead of unwrapping getResultset.
         */
        override fun onResult(responseData: BaseDataResponse<RewardsRedeemCartResponse>) {
            listener.onResult(responseData)
        }
    }

    /**
     * The params map is sent to gotoRewardsCheckout and kept for a possible retry.
     */
    fun redeemRewardsCart(params: HashMap<String, Any?>, listener: ResponseListener<BaseDataResponse<RewardsRedeemCartResponse>>) {
        val callback = RedeemCartCallback(RedeemCartRequest(listener, this, params, userRepository))
        apiCartService.gotoRewardsCheckout(params).enqueue(callback)
    }
}
