/*
 * Sends authenticated requests for splash banners, home banners and their categories, address
 * lookup lists, the option list, the sign-in banner and per-user settings links, and hands each
 * decoded result to a ResponseListener. Each fetch method builds a request object that keeps the
 * listener, this repository and the call's arguments, wraps it in a Retrofit Callback, and
 * enqueues the MainApi call with a bearer header and a JSON body that holds a username field. The
 * Callback sorts the outcome into a success, an HTTP error or an exception: successes go to
 * onSuccess, HTTP error bodies are parsed into BaseErrorResponse and passed to onError with the
 * status code, and exceptions end in onFinish. The request object unwraps resultset for the
 * listener and routes messages to showError or showMessage. Its onRetry calls the same fetch
 * method again with the arguments it kept, so a retry is a new call with freshly read credentials.
 */
package app.network.callbacks

import api.MainApi
import apiresult.ApiResult
import apiresult.ApiResult.SuccessResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.BaseRepository
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressCountryData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.network.model.SplashBannerData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.LoginBannerResponse
import logging.ErrorLogger
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no mutable state of its own: service is handed to every request object as its
 * UserRepository, api issues the calls, and the token and username come from
 * AppComponent.userStorage each time a call is built.
 */
class MainRepository(val service: UserRepository, val api: MainApi) {

    // The bearer header from the stored access token, and a JSON body that starts with the stored
    // user's name ("" before sign-in); both are read again for every call, retries included.
    private val bearer: String
        get() = "Bearer ${AppComponent.userStorage.preferences.getString("accessToken", null) ?: ""}"

    /**
     * The username pair is placed first and the given fields are spread after it, so a field also
     * named "username" would replace the stored name. For example, body("countryCode" to "A")
     * gives the map {username: stored name or "", countryCode: "A"}, which
     * BaseRepository.toJsonRequestBody turns into the request body.
     */
    private fun body(vararg fields: Pair<String, Any?>): RequestBody = BaseRepository.toJsonRequestBody(
        hashMapOf("username" to (AppComponent.userStorage.getUserData()?.username ?: ""), *fields)
    )


    /**
     * Request side of the splash banner call; it keeps no call arguments because that request body
     * carries only the username.
     */
    class SplashBannerRequest(
        private val listener: ResponseListener<ArrayList<SplashBannerData>>
        , private val repository: MainRepository
        , api: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<SplashBannerData>>, BaseErrorResponse>(api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<SplashBannerData>>) {

            // The listener receives the resultset list from the decoded body; the surrounding
            // BaseDataResponse wrapper is dropped here.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // Calling fetchSplashBanners again builds a new request and callback pair, so nothing
            // from the failed attempt is reused except the listener.
            repository.fetchSplashBanners(listener = listener)
        }

        override fun onErrorMessage(message: String) {
            // Error text reaches the listener through showError.
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // This case is passed to the listener through showMessage rather than showError, so
            // the listener can treat it differently from a plain error.
            listener.showMessage(message)
        }

    }

    fun fetchSplashBanners(listener: ResponseListener<ArrayList<SplashBannerData>>) {
        // The request object is passed to the callback as the ApiCallback it extends, which is why
        // a ResponseCallback can be used where ApiCallback<Any, Any> is expected.
        val callback = SplashBannerCallback(
            SplashBannerRequest(
                listener,
                this@MainRepository,
                service
            )
        )

        // enqueue runs the call asynchronously; the result arrives later through
        // SplashBannerCallback, and this method returns nothing.
        api.getSplashBanners(bearer, body()).enqueue(callback)
    }

    /**
     * Turns Retrofit's two callback methods into the ApiCallback calls onSuccess, onError,
     * reportError and onFinish of the wrapped request.
     */
    class SplashBannerCallback(private val callback: ApiCallback<Any, Any>) :
        Callback<BaseDataResponse<ArrayList<SplashBannerData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<SplashBannerData>>>,
            response: Response<BaseDataResponse<ArrayList<SplashBannerData>>>
        ) {
            // If building either result throws, the exception is turned into an ExceptionResult
            // and handled like a failed call.
            val result: ApiResult<*> = try {
                // The status is read from the underlying raw response and tested against
                // ApiResults.statusRange; a code inside it is treated as success whatever the body
                // holds, and any other code becomes an HttpErrorResult.
                if (response.raw().code in ApiResults.statusRange) SuccessResult(response)
                else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }

            // Exactly one of the three outcomes is sent to the request object for each response.
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)

                is HttpErrorResult -> {
                    try {
                        // A new parser is created for each error response.
                        val gson = createGson()
                        // The anonymous TypeToken subclass keeps the nullable BaseErrorResponse
                        // type at runtime for the parser; when there is no error body, the text
                        // passed in is null.
                        val data = gson.fromJson<BaseErrorResponse?>(
                            result.errorBody?.string(),
                            object : TypeToken<BaseErrorResponse?>() {}.type
                        )
                        // onError runs inside the same try as the parsing, so an exception thrown
                        // by onError itself is caught below and also ends in reportError.
                        callback.onError(result.code, data)
                    } catch (e: Exception) {
                        // A body that cannot be parsed is logged here instead of being passed on.
                        ErrorLogger.log(e)
                        // reportError replaces onError in this case, so no status code or error
                        // data is handed over.
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    // An exception ends the call with onFinish only; neither the exception nor any
                    // message is passed to the request object from here.
                    callback.onFinish()
                }
            }
        }

        /**
         * Retrofit calls this when no response was received, for example when the connection fails
         * or times out.
         */
        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<SplashBannerData>>>,
            t: Throwable
        ) {
            // The throwable is wrapped so it goes through the same when as onResponse, which for
            // an ExceptionResult ends in onFinish.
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
                        callback.onError(result.code, data)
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
     * The category id and page index are kept so a retry can resend exactly what the original
     * call sent.
     */
    class HomeBannerDataRequest(
        private val listener: ResponseListener<ArrayList<HomeBannerData>>
        , private val repository: MainRepository
        , private val categoryId: Int
        , private val pageIndex: Int, api: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<HomeBannerData>>, BaseErrorResponse>(api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<HomeBannerData>>) {
            // The page of banners in resultset is delivered as one list; nothing here merges it
            // with earlier pages.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry repeats the request with the same category id and page index this object
            // was built with.
            repository.fetchHomeBanners(
                categoryId
                , pageIndex, listener = listener
            )
        }

        /**
         * Error text reaches the listener through showError.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * Passed on as a message through showMessage, not as an error.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    /**
     * The category id and page index go to getHomeBanners unchanged and in the same order.
     */
    fun fetchHomeBanners(
        categoryId: Int
        , pageIndex: Int
        , listener: ResponseListener<ArrayList<HomeBannerData>>
    ) {

        // The category id and page index are stored in the request object as well as sent, which
        // is what lets onRetry repeat them.
        val callback = HomeBannerDataCallback(
            HomeBannerDataRequest(
                listener, this@MainRepository, categoryId, pageIndex, service
            )
        )

        // The page size is fixed at 10 here. For categoryId 3 and pageIndex 2 the body is
        // {username, categoryID: 3, pageindex: 2, pageSize: 10}; the keys are sent exactly as
        // spelled, including the mixed case.
        api.getHomeBanners(
            bearer, body("categoryID" to categoryId, "pageindex" to pageIndex, "pageSize" to 10)
        ).enqueue(callback)
    }

    /**
     * Same classification and dispatch as SplashBannerCallback, typed for the home banner list.
     */
    class HomeBannerDataCallback(private val callback: ApiCallback<Any, Any>) :
        Callback<BaseDataResponse<ArrayList<HomeBannerData>>> {
        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<HomeBannerData>>>,
            response: Response<BaseDataResponse<ArrayList<HomeBannerData>>>
        ) {
            val result: ApiResult<*> = try {
                // A status inside ApiResults.statusRange counts as success; any other code becomes
                // an HTTP error.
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
                        // The status code and the parsed error body, possibly null, go to onError;
                        // an exception from either step is caught below.
                        callback.onError(result.code, data)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }

                is ExceptionResult -> {
                    // An exception ends the call with onFinish only.
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<HomeBannerData>>>,
            t: Throwable
        ) {
            // A failed call is wrapped and ends in onFinish through the when below.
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
                        callback.onError(result.code, data)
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
     * first, second and third are kept in the order fetchAddressAreas received them, so a retry
     * sends the same country, state and postcode.
     */
    class AddressAreaRequest(
        private val listener: ResponseListener<ArrayList<AddressAreaData>>
        , private val repository: MainRepository
        , private val first: String
        , private val second: String
        , private val third: String, api: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressAreaData>>, BaseErrorResponse>(api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressAreaData>>) {
            // The listener gets the resultset list of areas unchanged.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // The three stored strings are passed back in their original positions; swapping them
            // would send them under the wrong keys.
            repository.fetchAddressAreas(
                first
                , second
                , third, listener = listener
            )
        }

        /**
         * Error text reaches the listener through showError.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * Passed on through showMessage.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    fun fetchAddressAreas(
        first: String
        , second: String
        , third: String
        , listener: ResponseListener<ArrayList<AddressAreaData>>
    ) {
        // The three strings are stored in the request object for a possible retry before the call
        // is sent.
        val callback = AddressAreaCallback(
            AddressAreaRequest(
                listener, this@MainRepository, first, second, third, service
            )
        )

        // first becomes countryCode, second stateCode and third postcode. For example,
        // fetchAddressAreas("A", "B", "C") sends {username, countryCode: "A", stateCode: "B",
        // postcode: "C"}.
        api.getAddressAreas(
            bearer, body("countryCode" to first
            , "stateCode" to second
            , "postcode" to third)
        ).enqueue(callback)
    }

    /**
     * Same classification and dispatch as SplashBannerCallback, typed for the area list.
     */
    class AddressAreaCallback(private val callback: ApiCallback<Any, Any>) :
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
                        // The status code and the parsed error body, possibly null, go to onError;
                        // a failure in either step ends in reportError.
                        callback.onError(result.code, data)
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
            // A failed call is wrapped and ends in onFinish.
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
                        callback.onError(result.code, data)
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
     * Request side of the banner category call; it keeps no call arguments because that request
     * body carries only the username.
     */
    class HomeBannerCategoryRequest(
        private val listener: ResponseListener<ArrayList<HomeBannerCategory>>
        , private val repository: MainRepository, api: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<HomeBannerCategory>>, BaseErrorResponse>(api) {

        override fun onResult(responseData: BaseDataResponse<ArrayList<HomeBannerCategory>>) {

            // The listener gets the resultset list of categories unchanged.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry fetches all categories again with a new request and callback pair.
            repository.fetchHomeBannerCategories(
                listener = listener
            )
        }

        /**
         * Error text reaches the listener through showError.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        /**
         * Passed on through showMessage.
         */
        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

    }

    fun fetchHomeBannerCategories(listener: ResponseListener<ArrayList<HomeBannerCategory>>) {
        // The request object is wrapped before the call is sent so that every outcome of this call
        // reaches it.
        val callback = HomeBannerCategoryCallback(
            HomeBannerCategoryRequest(
                listener, this@MainRepository, service
            )
        )

        // The body holds only the username field.
        api.getHomeBannerCategories(bearer, body()).enqueue(callback)
    }

    /**
     * Same classification and dispatch as SplashBannerCallback, typed for the category list.
     */
    class HomeBannerCategoryCallback(private val callback: ApiCallback<Any, Any>) :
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
                        // The status code and the parsed error body, possibly null, go to onError.
                        callback.onError(result.code, data)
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
            // A failed call is wrapped and ends in onFinish.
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
                        callback.onError(result.code, data)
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
     * The valid QR domains (the option list); the listener receives the list as it is.
     */
    fun fetchOptionList(listener: ResponseListener<ArrayList<String>>) {
        // The body holds only the username; StringListRequest gets this repository and service, in
        // the same way as the other request objects.
        api.getOptionList(bearer, body()).enqueue(StringListCallback(StringListRequest(listener, this@MainRepository, service)))
    }

    /**
     * The sign-in screen's banner; the listener receives its image URL.
     */
    fun fetchLoginBanner(listener: ResponseListener<String>) {
        // LoginBannerImageCallback does the unwrapping to the image URL, and LoginBannerCallback
        // feeds it the Retrofit outcome.
        api.getLoginBanner(bearer, body()).enqueue(LoginBannerCallback(LoginBannerImageCallback(listener, this@MainRepository, service)))
    }

    /**
     * The country list; the body holds only the username.
     */
    fun fetchAddressCountries(listener: ResponseListener<ArrayList<AddressCountryData>>) {
        // AddressCountryCallbackRetry receives the outcome through CountryListCallback.
        api.getAddressCountries(bearer, body()).enqueue(CountryListCallback(AddressCountryCallbackRetry(listener, this@MainRepository, service)))
    }

    /**
     * The states of one country; requestTag is the country code.
     */
    fun fetchAddressStates(listener: ResponseListener<ArrayList<AddressStateData>>, requestTag: String) {
        // requestTag is both sent as countryCode and passed to AddressStatesPresenter together
        // with the listener.
        api.getAddressStates(bearer, body("countryCode" to requestTag))
            .enqueue(AddressStateListCallback(AddressStatesPresenter(listener, this@MainRepository, requestTag, service)))
    }

    /**
     * The postcodes of one state of a country; query is the state code.
     */
    fun fetchAddressPostcodes(countryCode: String, query: String, listener: ResponseListener<ArrayList<AddressPostcodeData>>) {
        // countryCode and query are both sent and handed to AddressPostcodeCallbackRetry, which
        // uses them again when it retries.
        api.getAddressPostcodes(bearer, body("countryCode" to countryCode, "stateCode" to query))
            .enqueue(AddressPostcodeCallback(AddressPostcodeCallbackRetry(listener, this@MainRepository, countryCode, query, service)))
    }

    /**
     * Links for the current user; the body holds only the username, so which user it refers to
     * depends on the stored user data.
     */
    fun fetchSettingsLinksByUser(listener: ResponseListener<ArrayList<SettingsLinkData>>) {
        // SettingsLinkRetryCallback receives the outcome through SettingsLinkCallback.
        api.getSettingsLinksByUser(bearer, body()).enqueue(SettingsLinkCallback(SettingsLinkRetryCallback(listener, this@MainRepository, service)))
    }

    /**
     * Takes a single banner rather than a list and passes only its image URL on.
     */
    class LoginBannerImageCallback(
        private val listener: ResponseListener<String>,
        private val repository: MainRepository,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<LoginBannerResponse>, BaseErrorResponse>(accountService) {
        override fun onResult(responseData: BaseDataResponse<LoginBannerResponse>) {
            // Only imageUrl is taken from resultset; every other field of LoginBannerResponse is
            // dropped here.
            listener.onResult(responseData.resultset.imageUrl)
        }

        override fun onRetry() {
            // A retry calls fetchLoginBanner again with the same listener.
            repository.fetchLoginBanner(listener)
        }

        override fun onErrorMessage(message: String) {
            // Error text reaches the listener through showError.
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // Passed on through showMessage.
            listener.showMessage(message)
        }
    }

    /**
     * Holds the concrete LoginBannerImageCallback type instead of ApiCallback<Any, Any>, so it can
     * only serve the sign-in banner call.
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
                // response.code() gives the same status as the raw response, but it is tested
                // against ApiResults.successCodeRange, not the statusRange used by the callbacks
                // earlier in this class; the two are separate values, so changing one does not
                // change the other.
                if (response.code() in ApiResults.successCodeRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                // If building either result throws, the call is handled as an exception.
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    // Parse the error body and report it together with the status code
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    // The parsing and onError share one try, so an exception from onError itself
                    // also ends in reportError; a missing error body reaches the parser as null.
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    // reportError replaces onError when the body cannot be parsed, so no status
                    // code is passed on.
                    callback.reportError()
                }
                is ExceptionResult -> when (apiResponse.throwable) {
                    is Exception -> callback.onFinish()
                    else -> callback.onFinish()
                }
            }
        }

        /**
         * Retrofit calls this when no response was received; the throwable ends in onFinish
         * through the when below.
         */
        override fun onFailure(call: Call<BaseDataResponse<LoginBannerResponse>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<LoginBannerResponse>> = ExceptionResult(e)
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.data)
                is HttpErrorResult -> try {
                    val type = object : TypeToken<BaseErrorResponse?>() {}.type
                    // onError is given the status code and the parsed body.
                    callback.onError(apiResponse.code, createGson().fromJson(apiResponse.errorBody?.string(), type))
                } catch (jse: Exception) {
                    ErrorLogger.log(jse)
                    // reportError is called after logging, as in onResponse.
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
     * Request side of the country list call; no call arguments are kept, since the body carries
     * only the username.
     */
    class AddressCountryCallbackRetry(
        private val listener: ResponseListener<ArrayList<AddressCountryData>>,
        private val repository: MainRepository,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressCountryData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressCountryData>>) {
            // The listener gets the resultset list of countries unchanged.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry fetches the whole country list again.
            repository.fetchAddressCountries(listener)
        }

        override fun onErrorMessage(message: String) {
            // Error text reaches the listener through showError.
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // Passed on through showMessage.
            listener.showMessage(message)
        }
    }

    /**
     * Same flow as LoginBannerCallback, typed for the country list and tied to
     * AddressCountryCallbackRetry.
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
                // A status inside ApiResults.successCodeRange counts as success; any other code
                // becomes an HTTP error.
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
                    // A missing error body reaches the parser as null, and an exception from
                    // parsing or from onError ends in reportError.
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

        /**
         * A failed call is wrapped and ends in onFinish.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<AddressCountryData>>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressCountryData>>> = ExceptionResult(e)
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
     * countryCode and query are kept so a retry sends the same pair; query is sent as stateCode by
     * fetchAddressPostcodes.
     */
    class AddressPostcodeCallbackRetry(
        private val listener: ResponseListener<ArrayList<AddressPostcodeData>>,
        private val repository: MainRepository,
        private val countryCode: String,
        private val query: String,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<AddressPostcodeData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<AddressPostcodeData>>) {
            // The listener gets the resultset list of postcodes unchanged.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // The arguments go back in the order fetchAddressPostcodes declares them, country code
            // first and the state code second.
            repository.fetchAddressPostcodes(countryCode, query, listener)
        }

        override fun onErrorMessage(message: String) {
            // Error text reaches the listener through showError.
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // Passed on through showMessage.
            listener.showMessage(message)
        }
    }

    /**
     * Same flow as LoginBannerCallback, typed for the postcode list and tied to
     * AddressPostcodeCallbackRetry.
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
                // A status inside ApiResults.successCodeRange counts as success; any other code
                // becomes an HTTP error.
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
                    // A missing error body reaches the parser as null, and an exception from
                    // parsing or from onError ends in reportError.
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

        /**
         * Retrofit calls this when no response was received.
         */
        override fun onFailure(
            call: Call<BaseDataResponse<ArrayList<AddressPostcodeData>>>,
            e: Throwable
        ) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<AddressPostcodeData>>> = ExceptionResult(e)
            // The wrapped throwable ends in onFinish through the ExceptionResult branch.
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
     * Request side of the settings link call; no call arguments are kept, since the body carries
     * only the username.
     */
    class SettingsLinkRetryCallback(
        private val listener: ResponseListener<ArrayList<SettingsLinkData>>,
        private val repository: MainRepository,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<SettingsLinkData>>, BaseErrorResponse>(
        accountService
    ) {
        override fun onResult(responseData: BaseDataResponse<ArrayList<SettingsLinkData>>) {
            // The listener gets the resultset list of links unchanged.
            listener.onResult(responseData.resultset)
        }

        override fun onRetry() {
            // A retry reads the stored username and token again, so it follows whatever user data
            // is stored at that moment.
            repository.fetchSettingsLinksByUser(listener)
        }

        override fun onErrorMessage(message: String) {
            // Error text reaches the listener through showError.
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // Passed on through showMessage.
            listener.showMessage(message)
        }
    }

    /**
     * Same flow as LoginBannerCallback, typed for the settings link list and tied to
     * SettingsLinkRetryCallback.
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
                // A status inside ApiResults.successCodeRange counts as success; any other code
                // becomes an HTTP error.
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
                    // A missing error body reaches the parser as null, and an exception from
                    // parsing or from onError ends in reportError.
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

        /**
         * Retrofit calls this when no response was received; the throwable ends in onFinish
         * through the when below.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<SettingsLinkData>>>, e: Throwable) {
            // A failed call always becomes an ExceptionResult
            val apiResponse: ApiResult<BaseDataResponse<ArrayList<SettingsLinkData>>> = ExceptionResult(e)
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
