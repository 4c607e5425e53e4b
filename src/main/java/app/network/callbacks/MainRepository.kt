package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResult.SuccessResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.network.model.SplashBannerData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each fetch wraps a listener-facing request object in a Retrofit Callback. That Callback turns
 * the HTTP outcome into ApiCallback calls: onSuccess, onError, reportError or onFinish.
 */
class MainRepository(val service: AccountService) {

    /**
     * This class carries the listener and repository, so a retry can reissue the splash banner
     * request unchanged.
     */
    class SplashBannerRequest(
        private val listener: ResponseListener<ArrayList<SplashBannerData>>
        , private val repository: MainRepository
        , api: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<SplashBannerData>>, BaseErrorResponse>(api = api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<SplashBannerData>>) {

            // Only resultset is handed on. The other fields of BaseDataResponse stop here.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry starts a brand-new call, with a new request object and callback that share
            // the same listener. This class puts no limit on how many times that can happen.
            repository.fetchSplashBanners(listener = listener)
        }

        /**
         * General error text goes to showError.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * Text for the onCsRequired case goes to showMessage instead of showError.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    /**
     * The call is asynchronous and returns before any result arrives. All outcomes come back
     * through the listener.
     */
    fun fetchSplashBanners(listener: ResponseListener<ArrayList<SplashBannerData>>) {
        val callback = SplashBannerCallback(
            SplashBannerRequest(
                listener,
                this@MainRepository,
                service
            )
        )

        service.getSplashBanners(callback = callback)
    }

    /**
     * This class maps Retrofit outcomes for the splash banner call onto the ApiCallback it wraps.
     */
    class SplashBannerCallback(private val callback: ApiCallback) :
        Callback<BaseDataResponse<ArrayList<SplashBannerData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<SplashBannerData>>>,
            response: Response<BaseDataResponse<ArrayList<SplashBannerData>>>
        ) {
            val result: ApiResult<*> = try {
                // Only the raw HTTP code decides the branch. A code inside ApiResults.statusRange
                // counts as success, and any other code is an HttpErrorResult. If building either
                // result throws, the response becomes an ExceptionResult instead of escaping the
                // Retrofit callback.
                if (response.raw().code in ApiResults.statusRange) SuccessResult(response)
                else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        // A new Gson instance is built on each error-parsing pass.
                        val gson = createGson()
                        // The error body may be absent, which passes a null string here. Gson
                        // returns null for null input, so onError can receive null errorData.
                        // ResponseBody.string() consumes the body, so it can be read only once.
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    // An exception only ends the request. No message or error data reaches the
                    // listener on this path.
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<SplashBannerData>>>,
            t: Throwable
        ) {
            // Every transport or conversion failure is wrapped as an ExceptionResult. It therefore
            // ends the same way as an exception caught in onResponse, through onFinish alone.
            val result: ApiResult<*> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }
    }

    /**
     * The first and second values are kept so a retry can resend exactly what the original call
     * sent.
     */
    class HomeBannerDataRequest(
        private val listener: ResponseListener<ArrayList<HomeBannerData>>
        , private val repository: MainRepository
        , private val first: Int
        , private val second: Int, api: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<HomeBannerData>>, BaseErrorResponse>(api = api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<HomeBannerData>>) {
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry repeats the request with the same first and second values this object was
            // built with.
            repository.fetchHomeBanners(
                first
                , second, listener = listener
            )
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    /**
     * The first and second values go to getHomeBanners unchanged and in the same order.
     */
    fun fetchHomeBanners(
        first: Int
        , second: Int
        , listener: ResponseListener<ArrayList<HomeBannerData>>
    ) {

        val callback = HomeBannerDataCallback(
            HomeBannerDataRequest(
                listener, this@MainRepository, first, second, service
            )
        )

        service.getHomeBanners(
            first, second, callback = callback
        )
    }

    /**
     * This class maps outcomes for the home banner call the same way as SplashBannerCallback.
     */
    class HomeBannerDataCallback(private val callback: ApiCallback) :
        Callback<BaseDataResponse<ArrayList<HomeBannerData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<HomeBannerData>>>,
            response: Response<BaseDataResponse<ArrayList<HomeBannerData>>>
        ) {
            val result: ApiResult<*> = try {
                if (response.raw().code in ApiResults.statusRange) SuccessResult(response)
                else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<HomeBannerData>>>,
            t: Throwable
        ) {
            val result: ApiResult<*> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }
    }

    /**
     * All three strings are kept so a retry can resend the original arguments.
     */
    class AddressAreaRequest(
        private val listener: ResponseListener<ArrayList<AddressAreaData>>
        , private val repository: MainRepository
        , private val first: String
        , private val second: String
        , private val third: String, api: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressAreaData>>, BaseErrorResponse>(api = api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressAreaData>>) {
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry repeats the request with the same three strings this object was built with.
            repository.fetchAddressAreas(
                first
                , second
                , third, listener = listener
            )
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    /**
     * The three strings go to getAddressAreas unchanged and in the same order.
     */
    fun fetchAddressAreas(
        first: String
        , second: String
        , third: String
        , listener: ResponseListener<ArrayList<AddressAreaData>>
    ) {
        val callback = AddressAreaCallback(
            AddressAreaRequest(
                listener, this@MainRepository, first, second, third, service
            )
        )

        service.getAddressAreas(
            first
            , second
            , third, callback = callback
        )
    }

    /**
     * This class maps outcomes for the address area call the same way as SplashBannerCallback.
     */
    class AddressAreaCallback(private val callback: ApiCallback) :
        Callback<BaseDataResponse<ArrayList<AddressAreaData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<AddressAreaData>>>,
            response: Response<BaseDataResponse<ArrayList<AddressAreaData>>>
        ) {
            val result: ApiResult<*> = try {
                if (response.raw().code in ApiResults.statusRange) SuccessResult(response)
                else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<AddressAreaData>>>,
            t: Throwable
        ) {
            val result: ApiResult<*> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }
    }

    /**
     * This class takes no request arguments, so a retry needs only the listener and repository.
     */
    class HomeBannerCategoryRequest(
        private val listener: ResponseListener<ArrayList<HomeBannerCategory>>
        , private val repository: MainRepository, api: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<HomeBannerCategory>>, BaseErrorResponse>(api = api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<HomeBannerCategory>>) {

            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            repository.fetchHomeBannerCategories(
                listener = listener
            )
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    /**
     * The call is asynchronous, and results reach the listener through HomeBannerCategoryRequest.
     */
    fun fetchHomeBannerCategories(listener: ResponseListener<ArrayList<HomeBannerCategory>>) {
        val callback = HomeBannerCategoryCallback(
            HomeBannerCategoryRequest(
                listener, this@MainRepository, service
            )
        )

        service.getHomeBannerCategories(callback = callback)
    }

    /**
     * This class maps outcomes for the banner category call the same way as SplashBannerCallback.
     */
    class HomeBannerCategoryCallback(private val callback: ApiCallback) :
        Callback<BaseDataResponse<ArrayList<HomeBannerCategory>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<HomeBannerCategory>>>,
            response: Response<BaseDataResponse<ArrayList<HomeBannerCategory>>>
        ) {
            val result: ApiResult<*> = try {
                if (response.raw().code in ApiResults.statusRange) SuccessResult(response)
                else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<HomeBannerCategory>>>,
            t: Throwable
        ) {
            val result: ApiResult<*> = ExceptionResult(t)

            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        val gson = createGson()
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        callback.onError(code = result.code, errorData = data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    callback.onFinish()
                }
            }
        }
    }

}
