package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.AddressCountryData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.LoginBannerResponse
import logging.ErrorLogger
import result.ApiResult
import result.ApiResults
import result.ExceptionResult
import result.HttpErrorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class MainRepository {

    /**
     * Adapts ResponseCallback to a ResponseListener<String>, passing on only the banner's imageUrl
     * from the resultset. accountService goes straight to the base class and is not kept here.
     */
    class LoginBannerImageCallback(
        private val listener: ResponseListener<String>,
        private val repository: MainRepository,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<LoginBannerResponse>, BaseErrorResponse>(accountService) {
        override fun onResult(responseData: BaseDataResponse<LoginBannerResponse>) {
            listener.onResult(responseData.resultset.imageUrl)
        }

        override fun onRetry() {
            // Retry issues a fresh fetch with the same listener, so the retried result reaches the
            // original caller and not a new one.
            repository.fetchLoginBanner(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * A CS-required message goes to showMessage, not showError, so the listener can present it
         * differently from an ordinary error.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }
    }

    /**
     * Retrofit entry point for the banner call. It sorts each outcome into success, HTTP error or
     * exception, then hands it to the wrapped LoginBannerImageCallback.
     */
    class LoginBannerCallback(
        private val callback: LoginBannerImageCallback
    ) : Callback<BaseDataResponse<LoginBannerResponse>> {

        override fun onResponse(
            call: Call<BaseDataResponse<LoginBannerResponse>>,
            response: Response<BaseDataResponse<LoginBannerResponse>>
        ) {
            // Status codes inside the success range count as success, all others as HTTP errors
            val apiResponse: ApiResult<BaseDataResponse<LoginBannerResponse>> = try {
                // Any exception thrown while reading the code or building the result is caught
                // below. Classification therefore always yields some ApiResult and never throws
                // out of onResponse.
                if (response.code() in ApiResults.successCodeRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            // Each outcome ends in exactly one callback: onSuccess, onError, reportError or
            // onFinish. The ExceptionResult branch does not pass the throwable on, whatever its
            // type.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    // Parse the error body and report it together with the status code
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    // When there is no error body, null is passed to the parser instead of
                    // throwing here. Whatever the parser returns, possibly null, goes to onError
                    // along with the HTTP status code.
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (e: Exception) {
                    // A body that cannot be read or parsed is logged. It is then reported through
                    // reportError instead of onError, so the caller still gets a terminal
                    // notification.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<LoginBannerResponse>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<LoginBannerResponse>> = ExceptionResult(e)
            // Here apiResponse is always an ExceptionResult, so a transport failure reaches the
            // callback only as onFinish. No status code or error message is passed on.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (jse: Exception) {
                    // Logged before reportError, so the parse failure is recorded even if
                    // reportError itself throws.
                    ErrorLogger.log(jse)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }
    }

    /**
     * Same adapter shape as LoginBannerImageCallback, but the listener receives the whole country
     * list from the resultset.
     */
    class AddressCountryCallbackRetry(
        private val listener: ResponseListener<ArrayList<AddressCountryData>>,
        private val repository: MainRepository,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressCountryData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressCountryData>>) {
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // Retry takes no arguments because the country fetch has no parameters to carry over.
            repository.fetchAddressCountries(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }
    }

    /**
     * Same classification as LoginBannerCallback, for the country list.
     */
    class CountryListCallback(
        private val callback: AddressCountryCallbackRetry
    ): Callback<BaseDataResponse<ArrayList<AddressCountryData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<AddressCountryData>>>,
            response: Response<BaseDataResponse<ArrayList<AddressCountryData>>>
        ) {
            // Status codes inside the success range count as success, all others as HTTP errors
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressCountryData>>> = try {
                if (response.code() in ApiResults.successCodeRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    // Parse the error body and report it together with the status code
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<AddressCountryData>>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressCountryData>>> = ExceptionResult(e)
            // As in the banner callback, only the ExceptionResult branch is reachable from
            // onFailure.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (jse: Exception) {
                    ErrorLogger.log(jse)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }

            }
        }

    }
    /**
     * Keeps countryCode and query so that a retry can rebuild the same request.
     */
    class AddressPostcodeCallbackRetry(
        private val listener: ResponseListener<ArrayList<AddressPostcodeData>>,
        private val repository: MainRepository,
        private val countryCode: String,
        private val query: String,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressPostcodeData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressPostcodeData>>) {
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // Retry repeats the identical search with the captured countryCode and query. Changing
            // them requires a new callback instance.
            repository.fetchAddressPostcodes(countryCode, query, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }
    }

    /**
     * Same classification as LoginBannerCallback, for postcode search results.
     */
    class AddressPostcodeCallback(
        private val callback: AddressPostcodeCallbackRetry
    ) : Callback<BaseDataResponse<ArrayList<AddressPostcodeData>>> {

        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<AddressPostcodeData>>>,
            response: Response<BaseDataResponse<ArrayList<AddressPostcodeData>>>
        ) {
            // Status codes inside the success range count as success, all others as HTTP errors
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressPostcodeData>>> = try {
                if (response.code() in ApiResults.successCodeRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    // Parse the error body and report it together with the status code
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<AddressPostcodeData>>>,
            e: Throwable
        ) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressPostcodeData>>> = ExceptionResult(e)
            // As in the banner callback, a transport failure here ends only in onFinish.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (jse: Exception) {
                    ErrorLogger.log(jse)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }
    }


    /**
     * Same adapter shape, passing the settings link list straight to the listener.
     */
    class SettingsLinkRetryCallback(
        private val listener: ResponseListener<ArrayList<SettingsLinkData>>,
        private val repository: MainRepository,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<SettingsLinkData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<SettingsLinkData>>) {
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // Retry calls fetchSettingsLinksByUser again with the same listener.
            repository.fetchSettingsLinksByUser(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }
    }

    /**
     * Same classification as LoginBannerCallback, for settings links.
     */
    class SettingsLinkCallback(
        private val callback: SettingsLinkRetryCallback
    ) : Callback<BaseDataResponse<ArrayList<SettingsLinkData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<SettingsLinkData>>>,
            response: Response<BaseDataResponse<ArrayList<SettingsLinkData>>>
        ) {
            // Status codes inside the success range count as success, all others as HTTP errors
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<SettingsLinkData>>> = try {
                if (response.code() in ApiResults.successCodeRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    // Parse the error body and report it together with the status code
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<SettingsLinkData>>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<SettingsLinkData>>> = ExceptionResult(e)
            // As in the banner callback, only the ExceptionResult branch is reachable from
            // onFailure.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (jse: Exception) {
                    ErrorLogger.log(jse)
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }

            }
        }
    }
}
