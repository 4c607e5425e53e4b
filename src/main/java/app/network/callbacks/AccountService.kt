/*
 * Sends account, sign-in, profile, notification and address requests through UserApi and turns
 * each reply into calls on a listener. Most public methods build a JSON body from a map, add a
 * bearer header from the stored token, and enqueue the call. The Retrofit Callback they use sorts
 * the reply by status code into success, HTTP error or exception. It wraps a ResponseCallback
 * handler that forwards results to the listener and whose onRetry repeats the call with its kept
 * arguments. fetchAccessToken instead stores a new token and notifies the store's listeners before
 * running its action.
 */
package app.network.callbacks

import api.UserApi
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ApiResults.successCodes
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.ResultCallback
import app.callback.UiCallback
import app.cuckoo.inject.BaseActivity
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.BaseRepository
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.network.model.SecurityQuestionData
import com.peltator.cuckoo.network.model.UserGeneralData
import com.peltator.cuckoo.network.model.UserProfileData
import com.peltator.cuckoo.network.modelresponse.AccessTokenResponse
import com.peltator.cuckoo.network.modelresponse.AddressListResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import com.peltator.cuckoo.network.modelresponse.UserRegisterResponse
import java.io.File
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSessionHelper
import storage.UserDataStore


/**
 * Keeps no state besides userApi. Each handler it builds holds this repository, as its outer
 * instance or through a service argument, so that its onRetry can call the same public method
 * again.
 */
class UserRepository(private val userApi: UserApi) {

    // The stored user's name ("" before sign-in) and the bearer header from the stored access token;
    // both are read again for every call, so a retry after a token refresh sends the new token.
    private val username: String
        get() = AppComponent.userStorage.getUserData()?.username ?: ""
    /**
     * For a stored accessToken of abc the value is "Bearer abc". fetchAccessToken is the only
     * request in this class sent without it, and uploadProfilePic is the only one whose fields are
     * not a JSON body.
     */
    private val bearer: String
        get() = "Bearer ${AppComponent.userStorage.preferences.getString("accessToken", null) ?: ""}"

    /**
     * All JSON bodies in this class pass through here, and the map is handed over as built. A null
     * value, such as a missing versionName in registerDevice, is left for
     * BaseRepository.toJsonRequestBody to write or drop.
     */
    private fun body(map: Map<String, Any?>): RequestBody = BaseRepository.toJsonRequestBody(map)

    /**
     * Fetches a new access token and stores it, then runs action: the splash chain's next step, or
     * the retry of a call that was answered 401.
     */
    fun fetchAccessToken(action: () -> Unit) {
        // Only the stored user name is sent, with no bearer header. The current activity is read
        // when the call is queued, so TokenSaveCallback hides loading on the screen that was
        // current then, even if another one is shown when the reply arrives.
        userApi.getAccessToken(body(hashMapOf("username" to username)))
            .enqueue(AccessTokenCallback(TokenSaveCallback(action, MyApplication.instance.currentActivity)))
    }

    /**
     * Registers this device's push token for the stored user. The reply is the user's current
     * data, which is stored before callback.onRetry() runs.
     */
    fun registerDevice(callback: UiCallback) {
        // A device with no stored push token still registers, with an empty deviceToken.
        // appVersion comes from this app's own package info and may be null, which the Any? map
        // allows.
        val map = hashMapOf<String, Any?>(
            "username" to username,
            "deviceToken" to (AppComponent.userStorage.preferences.getString("firebaseNotifToken", null) ?: ""),
            "deviceType" to "android",
            "appVersion" to MyApplication.instance.packageManager.getPackageInfo(MyApplication.instance.packageName, 0).versionName
        )
        // UserDataCallback accepts any ResponseCallback for user data, so the same adapter serves
        // registerDevice and the second login step.
        userApi.registerDevice(bearer, body(map)).enqueue(UserDataCallback(RegisterDeviceRequest(callback)))
    }

    /**
     * On success StringDataRequest calls the UI callback's onRetry(), while its own onRetry()
     * sends logout again with the same callback. Neither this method nor StringDataRequest clears
     * the stored user data or token.
     */
    fun logout(callback: UiCallback) {
        userApi.logout(bearer, body(hashMapOf("username" to username))).enqueue(StringDataCallback(StringDataRequest(callback)))
    }

    fun preLogin(callback: ResponseListener<PreLoginResponseData>, phoneNumber: String) {
        // The phone number goes in the username field in place of the stored user name.
        // PreLoginRequest keeps it with the repository so a retry repeats the same request.
        userApi.preLogin(bearer, body(hashMapOf("username" to phoneNumber)))
            .enqueue(PreLoginResponseCallback(PreLoginRequest(this, callback, phoneNumber)))
    }

    /**
     * First sign-in step: the password is checked and the listener receives the sign-in token
     * that the second step sends.
     */
    fun login(username: String, password: String, listener: ResponseListener<String>) {
        // The two login overloads send the same body. The listener type alone chooses the
        // endpoint: userApi.login for a ResponseListener<String>, userApi.signIn for a UiCallback.
        userApi.login(bearer, body(hashMapOf("username" to username, "password" to password)))
            .enqueue(StringCallback(StringHandler(listener, username, password)))
    }

    /**
     * Second sign-in step: the user's data comes back and is stored before callback.onRetry().
     */
    fun login(username: String, password: String, callback: UiCallback) {
        // UserDataRequest saves the returned user only in onResult, before it calls the callback's
        // onRetry(). It keeps the credentials so that its own retry calls this overload again.
        userApi.signIn(bearer, body(hashMapOf("username" to username, "password" to password)))
            .enqueue(UserDataCallback(UserDataRequest(callback, username, password)))
    }

    fun register(params: HashMap<String, Any>, listener: ResponseListener<String>) {
        // UserRegisterRequestTask holds the same params map object, so a retry sends the map's
        // contents as they are at retry time, including any later changes by the caller.
        userApi.register(bearer, body(params)).enqueue(UserRegisterResponseCallback(UserRegisterRequestTask(this, listener, params)))
    }

    fun sendVerificationCode(value: String, flag: Boolean, uiCallback: UiCallback) {
        // For value user1 and flag true the body is {"username": "user1", "isRegister": true}.
        // ObjectRequest keeps both values for a retry.
        userApi.sendVerificationCode(bearer, body(hashMapOf("username" to value, "isRegister" to flag)))
            .enqueue(ObjectResponseCallback2(ObjectRequest(this, uiCallback, value, flag)))
    }

    fun verifyAuthCode(request: String, code: String, enabled: Boolean, listener: ResponseListener<String>) {
        // Sends the same fields as sendVerificationCode plus the code. ObjectRequestTask later
        // passes the reply's data field, not resultset, to the listener.
        userApi.verifyAuthCode(bearer, body(hashMapOf("username" to request, "code" to code, "isRegister" to enabled)))
            .enqueue(ObjectResponseCallback(ObjectRequestTask(this, listener, request, code, enabled)))
    }

    fun requestResetCode(listener: ResponseListener<String>, requestId: String) {
        // The qualified name selects the package-level ObjectDataRequest, which takes the
        // repository, listener and id. It is not this class's inner ObjectDataRequest, which takes
        // a listener and a params map and serves postParams.
        userApi.requestResetCode(bearer, body(hashMapOf("username" to requestId)))
            .enqueue(GeneralResponseCallback(app.network.callbacks.ObjectDataRequest(this, listener, requestId)))
    }

    fun resetPassword(phone: String, password: String, listener: ResponseListener<String>) {
        // The phone argument is sent as the username. DataRequest keeps the phone and password so
        // a retry sends them again.
        userApi.resetPassword(bearer, body(hashMapOf("username" to phone, "password" to password)))
            .enqueue(DataResponseCallback(DataRequest(this, listener, phone, password)))
    }

    fun getSecurityQuestions(callback: ResponseListener<ArrayList<SecurityQuestionData>>, username: String) {
        // Sends the given username rather than the stored one, so no stored user data is needed
        // for this request.
        userApi.getSecurityQuestions(bearer, body(hashMapOf("username" to username)))
            .enqueue(SecurityQuestionListCallback(SecurityQuestionListRequest(this, callback, username)))
    }

    fun submitSecurityAnswers(params: HashMap<String, Any>, callback: UiCallback) {
        // SecurityAnswersRequest holds params for a retry. It reports success through
        // callback.onRetry() without passing on any of the reply.
        userApi.submitSecurityAnswers(bearer, body(params)).enqueue(SimpleResponseCallback(SecurityAnswersRequest(callback, params)))
    }

    fun getUserProfile(listener: ResponseListener<UserProfileData>) {
        // The reply goes first through UserProfileCallback, which classifies it, and then to
        // UserProfileHandler, which passes resultset to the listener.
        userApi.getUserProfile(bearer, body(hashMapOf("username" to username))).enqueue(UserProfileCallback(UserProfileHandler(listener)))
    }

    fun updateProfile(params: HashMap<String, Any>, uiCallback: UiCallback) {
        // Uses the same SimpleResponseCallback adapter as submitSecurityAnswers and
        // uploadProfilePic, here wrapped around MapRequest.
        userApi.updateProfile(bearer, body(params)).enqueue(SimpleResponseCallback(MapRequest(this, uiCallback, params)))
    }

    /**
     * Sends the picture as a multipart form: the user's name and the image file.
     */
    fun uploadProfilePic(file: File, callback: UiCallback) {
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        // The user name is sent as a separate text/plain part rather than in JSON, and is read
        // from storage when this call is made.
        userApi.uploadProfilePic(bearer, username.toRequestBody("text/plain".toMediaType()), filePart)
            .enqueue(SimpleResponseCallback(ProfilePicRequest(callback, file)))
    }

    fun getNotifications(page: Int, listener: ResponseListener<ArrayList<NotificationData>>) {
        // For page 3 the body is {"username": <stored name>, "pageindex": 3, "pageSize": 10}. The
        // page size is fixed here, and NotificationListRequest keeps the page so a retry asks for
        // the same one.
        userApi.getNotifications(bearer, body(hashMapOf("username" to username, "pageindex" to page, "pageSize" to 10)))
            .enqueue(NotificationListCallback(NotificationListRequest(this, listener, page)))
    }

    fun getNotificationDetail(callback: ResponseListener<NotificationDetailData>, query: String) {
        // The query is sent in the id field together with the stored user name.
        // NotificationDetailRequest keeps it for a retry.
        userApi.getNotificationDetail(bearer, body(hashMapOf("username" to username, "id" to query)))
            .enqueue(NotificationDetailCallback(NotificationDetailRequest(this, callback, query)))
    }

    /**
     * One notification: enabled true marks it read, false deletes it.
     */
    fun updateNotification(value: String, enabled: Boolean, uiCallback: UiCallback) {
        // For id n1 and enabled false the body is {"username": <stored name>, "id": "n1",
        // "isRead": false}. StringRequestTask keeps the id and flag so a retry repeats the same
        // action.
        userApi.updateNotification(bearer, body(hashMapOf("username" to username, "id" to value, "isRead" to enabled)))
            .enqueue(StringResponseCallback(StringRequestTask(this, uiCallback, value, enabled)))
    }

    /**
     * Several notifications at once: enabled true marks them read, false deletes them.
     */
    fun updateNotifications(list: ArrayList<String>, enabled: Boolean, uiCallback: UiCallback) {
        // The ids field carries the list itself. StringListRequestTask holds the same list object,
        // so a retry sends whatever the list contains then; an empty list is sent as it is.
        userApi.updateNotifications(bearer, body(hashMapOf("username" to username, "ids" to list, "isRead" to enabled)))
            .enqueue(StringDataResponseCallback(StringListRequestTask(this, uiCallback, list, enabled)))
    }

    fun getAddressList(listener: ResponseListener<BaseDataResponse<*>>) {
        // AddressListCallback classifies the reply. AddressListHandler, which receives the
        // repository and the listener, adds no overrides of its own here.
        userApi.getAddressList(bearer, body(hashMapOf("username" to username))).enqueue(AddressListCallback(AddressListHandler(this, listener)))
    }

    fun getAddressDetail(callback: ResponseListener<AddressSubData>, addressId: String) {
        // The address id is sent as id. AddressSubCall keeps it so a retry asks for the same
        // address.
        userApi.getAddressDetail(bearer, body(hashMapOf("username" to username, "id" to addressId)))
            .enqueue(AddressSubCallback(AddressSubCall(this, callback, addressId)))
    }

    fun saveAddress(map: HashMap<String, Any>, callback: UiCallback) {
        // ObjectHandler keeps the map for a retry. On success it passes nothing from the reply and
        // only calls callback.onRetry().
        userApi.saveAddress(bearer, body(map)).enqueue(ObjectCallback(ObjectHandler(callback, map)))
    }

    /**
     * Posts an address form (built by LinkUtils.buildAddressParams, with "action" UPDATE or
     * DELETE for an existing address); the listener receives the server's message.
     */
    fun postParams(params: HashMap<String, Any?>, listener: ResponseListener<String>) {
        // BaseDataObjectCallback accepts only the inner ObjectDataRequest, which keeps params and
        // listener. On success the listener receives the reply's data field.
        userApi.submitAddress(bearer, body(params)).enqueue(BaseDataObjectCallback(ObjectDataRequest(listener, params)))
    }

    /**
     * The ResponseCallback for registerDevice: stores the user's data from the reply, then calls
     * callback.onRetry(); a retry registers again.
     */
    inner class RegisterDeviceRequest(private val callback: UiCallback) :
        ResponseCallback<BaseDataResponse<UserGeneralData>, BaseErrorResponse>(this@UserRepository) {
        /**
         * A retry calls registerDevice, which builds a new map and so reads the push token and app
         * version again at that time.
         */
        override fun onRetry() = registerDevice(callback)
        /**
         * Each handler in this file that overrides these two methods sends onErrorMessage to
         * showError and onCsRequired to showMessage.
         */
        override fun onErrorMessage(message: String) = callback.showError(message)
        override fun onCsRequired(message: String) = callback.showMessage(message)
        override fun onResult(response: BaseDataResponse<UserGeneralData>) {
            // saveUserInfo is called before callback.onRetry(), so the callback's next step runs
            // only after saving has returned.
            UserSessionHelper.saveUserInfo(response.resultset)
            callback.onRetry()
        }
    }

    /**
     * The ResponseCallback for submitSecurityAnswers; success only calls callback.onRetry().
     */
    inner class SecurityAnswersRequest(private val callback: UiCallback, private val params: HashMap<String, Any>) :
        ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@UserRepository) {
        /**
         * A retry sends the same params map object again with the same callback.
         */
        override fun onRetry() = submitSecurityAnswers(params, callback)
        override fun onErrorMessage(message: String) = callback.showError(message)
        override fun onCsRequired(message: String) = callback.showMessage(message)
        override fun onResult(response: BaseDataResponse<Any>) = callback.onRetry()
    }

    /**
     * The ResponseCallback for uploadProfilePic; success only calls callback.onRetry().
     */
    inner class ProfilePicRequest(private val callback: UiCallback, private val file: File) :
        ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@UserRepository) {
        /**
         * A retry builds a fresh multipart body from the same File, so the file is read again and
         * must still exist.
         */
        override fun onRetry() = uploadProfilePic(file, callback)
        override fun onErrorMessage(message: String) = callback.showError(message)
        override fun onCsRequired(message: String) = callback.showMessage(message)
        override fun onResult(response: BaseDataResponse<Any>) = callback.onRetry()
    }


    /**
     * Adapts the Retrofit callbacks onResponse and onFailure to the handler, which is used here through its
     * ApiCallback type.
     */
    private class UserProfileCallback(handler: UserProfileHandler) : Callback<BaseDataResponse<UserProfileData>> {
        /**
         * Only onSuccess, onError, reportError and onFinish are called on this field. The success
         * value reaches it typed as Any.
         */
        private val callback: ApiCallback<Any, Any> = handler

        /**
         * Take a reply whose code is outside ApiResults.successCodes, for example a 500 if the set
         * excludes it. It becomes an HttpErrorResult, its body is parsed as BaseErrorResponse, and
         * the handler gets onError(500, error).
         */
        override fun onResponse(call: Call<BaseDataResponse<UserProfileData>>, response: Response<BaseDataResponse<UserProfileData>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: ApiResult<BaseDataResponse<UserProfileData>> = try {
                // Any exception thrown while reading the status or building the result becomes a
                // ExceptionResult and is reported through onFailure.
                if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
            } catch (e: Exception) {
                // Because the exception is caught here, it does not escape onResponse; the when
                // below then calls the handler's onFinish().
                ExceptionResult(e)
            }
            // Each reply leads to onSuccess, onError or onFinish. reportError() follows when the
            // parse fails, or runs after onError if onError itself throws.
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    // This catch covers both the Gson parse and onError itself, so an onError that
                    // throws also leads to reportError.
                    try {
                        // string() reads and consumes the error body. With no error body Gson
                        // receives null and returns null, so onError is called with a null error.
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        // reportError() takes no arguments, so the handler learns neither the
                        // status code nor the exception; only ErrorLogger receives the exception.
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    // Every ExceptionResult ends in onFailure, whether or not its cause is an Exception.
                    if (apiResponse.throwable is Exception) {
                        // Whatever the cause, the handler's onFinish() is called, and the
                        // throwable is never handed to it.
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }

        /**
         * Retrofit calls this when the server could not be reached, the request could not be
         * built, or the reply could not be processed.
         */
        override fun onFailure(call: Call<BaseDataResponse<UserProfileData>>, throwable: Throwable) {
            // The value is always built as ExceptionResult here, so only that branch of the when runs and b
            // always ends in onFailure.
            val apiResponse: ApiResult<BaseDataResponse<UserProfileData>> = ExceptionResult(throwable)
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }
    }

    /**
     * Hands on resultset, not data. Its retry calls getUserProfile, which reads the stored user
     * name again, so the retry fetches the profile of whoever is stored at that moment.
     */
    private inner class UserProfileHandler(private val listener: ResponseListener<UserProfileData>) : ResponseCallback<BaseDataResponse<UserProfileData>, BaseErrorResponse>(this@UserRepository) {
        override fun onRetry() = getUserProfile(listener)
        override fun onErrorMessage(message: String) = listener.showError(message)
        override fun onCsRequired(message: String) = listener.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<UserProfileData>) = listener.onResult(responseData.resultset)
    }

    private class AddressListCallback(handler: AddressListHandler) : Callback<BaseDataResponse<AddressListResponse>> {
        /**
         * Classifies replies the same way as UserProfileCallback, but results go to
         * AddressListHandler, whose handling of them comes from ResultCallback.
         */
        private val callback: ApiCallback<Any, Any> = handler

        override fun onResponse(call: Call<BaseDataResponse<AddressListResponse>>, response: Response<BaseDataResponse<AddressListResponse>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: ApiResult<BaseDataResponse<AddressListResponse>> = try {
                // As above, an exception during classification becomes an ExceptionResult and ends in
                // onFailure.
                if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    // An exception from either the parse or onError is routed to reportError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }

        /**
         * A transport failure of the address list reaches AddressListHandler only as onFinish(),
         * with no status code or message.
         */
        override fun onFailure(call: Call<BaseDataResponse<AddressListResponse>>, throwable: Throwable) {
            // Built as ExceptionResult, so only the failure branch can run.
            val apiResponse: ApiResult<BaseDataResponse<AddressListResponse>> = ExceptionResult(throwable)
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }
    }

    /**
     * Overrides nothing here, so every outcome is handled by ResultCallback as constructed with
     * this repository. The repository and the listener are public properties.
     */
    class AddressListHandler(val userRepository: UserRepository, val callback: ResponseListener<BaseDataResponse<*>>) : ResultCallback<BaseDataResponse<AddressListResponse>, BaseErrorResponse>(userRepository)

    private class StringCallback(handler: StringHandler) : Callback<BaseDataResponse<String>> {
        /**
         * Private and built only by the first login overload, so it handles only replies from
         * userApi.login.
         */
        private val callback: ApiCallback<Any, Any> = handler

        override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: ApiResult<BaseDataResponse<String>> = try {
                // As above, an exception during classification becomes an ExceptionResult and ends in
                // onFailure.
                if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    // An exception from either the parse or onError is routed to reportError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
            // Built as ExceptionResult, so only the failure branch can run.
            val apiResponse: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }
    }

    /**
     * Its username and password parameters shadow the repository's username property. Its retry
     * passes the listener again, which selects the ResponseListener overload and so userApi.login.
     */
    private inner class StringHandler(private val listener: ResponseListener<String>, private val username: String, private val password: String) : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(this@UserRepository) {
        override fun onRetry() = login(username, password, listener)
        override fun onErrorMessage(message: String) = listener.showError(message)
        override fun onCsRequired(message: String) = listener.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<String>) = listener.onResult(responseData.resultset)
    }

    private class ObjectCallback(handler: ObjectHandler) : Callback<BaseDataResponse<Any>> {
        /**
         * Private and used only by saveAddress. ObjectHandler ignores the reply's content, so the
         * parsed BaseDataResponse<Any> is never inspected.
         */
        private val callback: ApiCallback<Any, Any> = handler

        override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: ApiResult<BaseDataResponse<Any>> = try {
                // As above, an exception during classification becomes an ExceptionResult and ends in
                // onFailure.
                if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    // An exception from either the parse or onError is routed to reportError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
            // Built as ExceptionResult, so only the failure branch can run.
            val apiResponse: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
            when (apiResponse) {
                is ApiResult.SuccessResult -> callback.onSuccess(apiResponse.result())
                is HttpErrorResult -> {
                    val parseError: () -> Unit = {
                        val errorBody: ResponseBody? = apiResponse.errorBody
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(apiResponse.code, error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> {
                    if (apiResponse.throwable is Exception) {
                        callback.onFinish()
                    } else {
                        callback.onFinish()
                    }
                }
            }
        }
    }

    /**
     * Success passes nothing from the reply and only calls callback.onRetry(). Its retry posts the
     * same map object through saveAddress again.
     */
    private inner class ObjectHandler(private val callback: UiCallback, private val map: HashMap<String, Any>) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@UserRepository) {
        override fun onRetry() = saveAddress(map, callback)
        override fun onErrorMessage(message: String) = callback.showError(message)
        override fun onCsRequired(message: String) = callback.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<Any>) = callback.onRetry()
    }


    /**
     * Its target is always a TokenSaveCallback, which receives the AccessTokenResponse itself
     * rather than a wrapped BaseDataResponse.
     */
    class AccessTokenCallback internal constructor(private val callback: TokenSaveCallback) : Callback<AccessTokenResponse> {

        override fun onResponse(call: Call<AccessTokenResponse>, response: Response<AccessTokenResponse>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            // Suppose a 200 reply arrives and 200 is in successCodes. result.data then goes to
            // TokenSaveCallback.onSuccess, which stores the token and then runs the waiting
            // action.
            val result: ApiResult<AccessTokenResponse> = try {
                if (response.code() in successCodes) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    // Any throw in here is logged and becomes reportError(). That includes Gson
                    // failing on the body and !! meeting a null code.
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            BaseErrorResponseTypeToken4().type
                        )
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

                }
                is ExceptionResult -> if (result.exception is Exception) {
                    // TokenSaveCallback.onFinish only hides loading and resets the activity, so
                    // the waiting action is not run when the token request fails this way.
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<AccessTokenResponse>, throwable: Throwable) {
            // A transport failure of the token request also ends in onFinish(), which leaves the
            // action unrun.
            val result: ApiResult<AccessTokenResponse> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            BaseErrorResponseTypeToken2().type
                        )
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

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
     * logout builds this handler. Success only calls callback.onRetry(), and its own retry calls
     * logout again with the same callback.
     */
    inner class StringDataRequest(private val callback: UiCallback) :
        ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(this@UserRepository) {

        override fun onRetry() {
            logout(callback)
        }

        override fun onErrorMessage(message: String) {
            callback.showError(message)
        }

        override fun onCsRequired(message: String) {
            callback.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<String>) {
            callback.onRetry()
        }
    }

    /**
     * The internal constructor keeps construction inside the module. Success hands result.data to
     * whichever user-data handler was passed in.
     */
    class UserDataCallback internal constructor(private val callback: ResponseCallback<BaseDataResponse<UserGeneralData>, BaseErrorResponse>) :
        Callback<BaseDataResponse<UserGeneralData>> {

        override fun onResponse(call: Call<BaseDataResponse<UserGeneralData>>,
                                response: Response<BaseDataResponse<UserGeneralData>>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            val result: ApiResult<BaseDataResponse<UserGeneralData>> = try {
                if (response.code() in successCodes) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTypeToken133().type
                        )
                        // code!! throws if the error result has no code, and the catch below turns
                        // that into reportError().
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        /**
         * On a transport failure no user data is saved and the UI callback's onRetry() is not
         * called; the handler only gets onFinish().
         */
        override fun onFailure(call: Call<BaseDataResponse<UserGeneralData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<UserGeneralData>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTypeToken132().type
                        )
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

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
     * Handler for the second login step. It keeps the credentials so that a retry signs in again
     * with them.
     */
    inner class UserDataRequest(private val callback: UiCallback,
                                private val username: String,
                                private val password: String) :
        ResponseCallback<BaseDataResponse<UserGeneralData>, BaseErrorResponse>(this@UserRepository) {

        override fun onRetry() {
            // With a UiCallback argument the call resolves to the second-step overload, so the
            // retry goes to userApi.signIn again.
            this@UserRepository.login(username, password, callback)
        }

        override fun onErrorMessage(message: String) {
            callback.showError(message)
        }

        override fun onCsRequired(message: String) {
            callback.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<UserGeneralData>) {
            // The returned user is saved before the callback hears of success, so the callback's
            // next step comes after saving.
            UserSessionHelper.saveUserInfo(responseData.resultset)
            callback.onRetry()
        }
    }

    /**
     * Typed to the inner ObjectDataRequest, so it carries only postParams replies. Success passes
     * result.data to that handler.
     */
    internal class BaseDataObjectCallback(private val callback: ObjectDataRequest) : Callback<BaseDataResponse<Any>> {

        override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            val result: ApiResult<BaseDataResponse<Any>> = try {
                if (response.code() in successCodes) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTokenSeven().type
                        )
                        // As in the other adapters, a null code makes !! throw, and the catch
                        // turns that into reportError().
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

                }
                is ExceptionResult -> if (result.exception is Exception) {

                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }

        }

        override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTokenNine().type
                        )
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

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
     * Not the same class as the package-level ObjectDataRequest that requestResetCode builds. This
     * one keeps a params map and listener for postParams.
     */
    inner class ObjectDataRequest(
        private val listener: ResponseListener<String>,
        private val params: HashMap<String, Any?>
    ) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@UserRepository) {

        override fun onRetry() {
            // A retry posts the same params map object again with the same listener.
            postParams(params, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<Any>) {
            // The data is handed on unchecked
            @Suppress("UNCHECKED_CAST")
            (listener as ResponseListener<Any?>).onResult(responseData.data)
        }
    }

    /**
     * Typed to StringDataRequest, so it carries only logout replies.
     */
    internal class StringDataCallback(private val callback: StringDataRequest) : Callback<BaseDataResponse<String>> {

        override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            val result: ApiResult<BaseDataResponse<String>> = try {
                if (response.code() in successCodes) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTypeToken10().type
                        )
                        // A missing error body gives Gson null, so onError receives a null error
                        // object for the logout handler.
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

                }
                is ExceptionResult -> if (result.exception is Exception) {

                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }

        }

        /**
         * A transport failure during logout ends in onFinish() of StringDataRequest; the UI
         * callback's onRetry() is not called.
         */
        override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            ErrorResponseTypeToken122().type
                        )
                        callback.onError(result.code!!, `object`)

                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }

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
     * Not a ResponseCallback, so it has no onRetry. A failed token request is not repeated here,
     * and only the activity's loading state is reset.
     */
    internal class TokenSaveCallback constructor(private val action: () -> Unit,
                                                 private val activity: BaseActivity<*>?) : ApiCallback<Any, Any> {

        override fun onSuccess(data: Any?) {
            // A null data value skips storing but still runs the action. A non-null value of
            // another type makes this cast throw ClassCastException.
            val accessResponse = data as AccessTokenResponse?
            if (accessResponse != null) {
                val accessToken = accessResponse.accessToken
                // VerifyError is an Error, not an Exception. AccessTokenCallback calls onSuccess
                // outside its try, so this throw leaves the callback and the action never runs.
                if (AppComponent.component == null) {
                    throw VerifyError("component is not initialized.")
                }
                // Store the new token and notify the registered listeners
                val userDataStore: UserDataStore = AppComponent.userDataStore
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so reading these preferences right after already returns the new
                // token.
                userDataStore.preferences.edit().putString("accessToken", accessToken).apply()
                val listeners = userDataStore.listeners
                if (listeners != null) {
                    // Listeners are notified in list order and only after the token is stored. A
                    // null list is skipped.
                    for (listener in listeners) {
                        listener.onChanged()
                    }
                }
            }
            // Runs after storing and notifying, and also when the response was null. onError and
            // onFinish never run it.
            action.invoke()
        }

        override fun onError(code: Int, data: Any?) {
            // The code and the parsed error go unused. The activity captured when the token was
            // requested is told to hide loading and reset; if it was null, nothing happens.
            val response = data as BaseErrorResponse?
            activity?.hideLoading()
            activity?.resetState()
        }

        override fun onFinish() {
            activity?.hideLoading()
            activity?.resetState()
        }
    }

/**
 * The [ResponseCallback] for [UserRepository.register] calls.
 */
class UserRegisterRequestTask(private val service: UserRepository,
                              private val responseListener: ResponseListener<String>,
                              private val params: HashMap<String, Any>)
    : ResponseCallback<BaseDataResponse<UserRegisterResponse>, BaseErrorResponse>(service) {

    /**
     * service is passed in explicitly because this nested class is not inner and has no outer
     * instance. The retry calls register with the same map.
     */
    override fun onRetry() = service.register(params, responseListener)

    override fun onErrorMessage(message: String) = responseListener.showError(message)

    override fun onCsRequired(message: String) = responseListener.showMessage(message)

    /**
     * The listener gets only the username from the registration result.
     */
    override fun onResult(responseData: BaseDataResponse<UserRegisterResponse>) =
            responseListener.onResult(responseData.resultset.username)

}

/**
 * The [ResponseCallback] for [UserRepository.updateNotification] calls.
 */
class StringRequestTask(private val service: UserRepository,
                        private val uiCallback: UiCallback,
                        private val value: String,
                        private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(service) {

    /**
     * A retry repeats the same id and flag, so the same notification is marked read or deleted
     * again.
     */
    override fun onRetry() = service.updateNotification(value, enabled, uiCallback)

    override fun onErrorMessage(message: String) = uiCallback.showError(message)

    override fun onCsRequired(message: String) = uiCallback.showMessage(message)

    /**
     * Success reaches the UI only through uiCallback.onRetry(); the reply's content is not passed
     * on.
     */
    override fun onResult(responseData: BaseDataResponse<String>) = uiCallback.onRetry()

}

/**
 * The [ResponseCallback] for [UserRepository.updateNotifications] calls.
 */
class StringListRequestTask(private val service: UserRepository,
                            private val uiCallback: UiCallback,
                            private val list: ArrayList<String>,
                            private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(service) {

    /**
     * A retry sends the same list object and flag again.
     */
    override fun onRetry() = service.updateNotifications(list, enabled, uiCallback)

    override fun onErrorMessage(message: String) = uiCallback.showError(message)

    override fun onCsRequired(message: String) = uiCallback.showMessage(message)

    override fun onResult(responseData: BaseDataResponse<String>) = uiCallback.onRetry()

}

/**
 * The [ResponseCallback] for [UserRepository.verifyAuthCode] calls.
 */
class ObjectRequestTask(private val service: UserRepository,
                        private val responseListener: ResponseListener<String>,
                        private val request: String,
                        private val code: String,
                        private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service) {

    /**
     * A retry sends the same name, code and flag, so the same code is checked again.
     */
    override fun onRetry() = service.verifyAuthCode(request, code, enabled, responseListener)

    override fun onErrorMessage(message: String) = responseListener.showError(message)

    override fun onCsRequired(message: String) = responseListener.showMessage(message)

    /**
     * Passes the reply's data field, whereas UserRegisterRequestTask hands on a field of
     * resultset.
     */
    override fun onResult(responseData: BaseDataResponse<Any>) = responseListener.onResult(responseData.data)

}

/**
 * The [Callback] that hands the results of [StringRequestTask] calls to it.
 */
class StringResponseCallback(private val callback: StringRequestTask)
    : Callback<BaseDataResponse<String>> {

    /**
     * Uses the imported successCodes, the same ApiResults set that the adapters above read as
     * ApiResults.successCodes.
     */
    override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<String>> = try {
            if (response.code() in successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            // Any exception while classifying the response reaches callback.onFinish() instead of
            // escaping from Retrofit's callback.
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // The status is read from the wrapped Retrofit response, whose code() is a plain
                // Int, so no !! is needed here.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
        // The throwable is always wrapped as an ExceptionResult, so only the last branch runs and the
        // task's onFinish() is called.
        val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
        // The else branch handles the ExceptionResult built above.
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

}

/**
 * The [Callback] that hands the results of [StringListRequestTask] calls to it.
 */
class StringDataResponseCallback(private val callback: StringListRequestTask)
    : Callback<BaseDataResponse<String>> {

    override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<String>> = try {
            // An exception while classifying becomes an ExceptionResult and so ends in the task's
            // onFinish().
            if (response.code() in successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // For a 404 outside successCodes the task gets onError(404, parsed body), or a
                // null body if the reply carried none.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                // Unparseable error bodies are logged and become reportError().
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    /**
     * A failed bulk update reaches StringListRequestTask only as onFinish(); the list and flag
     * stay with the task for any retry.
     */
    override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
        // The result is always an ExceptionResult here, so onFinish() is the only outcome.
        val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

}

/**
 * The [Callback] that hands the results of [ObjectRequestTask] calls to it.
 */
class ObjectResponseCallback(private val callback: ObjectRequestTask)
    : Callback<BaseDataResponse<Any>> {

    /**
     * The success value handed to ObjectRequestTask is the whole parsed BaseDataResponse<Any>; the
     * task then passes its data field to the listener.
     */
    override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<Any>> = try {
            // Classification errors fall back to ExceptionResult, as in the other callbacks.
            if (response.code() in successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // A throw from onError itself is caught as well, so reportError() can follow an
                // onError that already ran.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    /**
     * A transport failure during code verification ends in ObjectRequestTask.onFinish(), and the
     * listener gets no result.
     */
    override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
        // A transport failure always ends in callback.onFinish().
        val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

}

/**
 * The [Callback] that hands the results of [UserRegisterRequestTask] calls to it.
 */
class UserRegisterResponseCallback(private val callback: UserRegisterRequestTask)
    : Callback<BaseDataResponse<UserRegisterResponse>> {

    /**
     * The success value is the whole BaseDataResponse<UserRegisterResponse>, from which the task
     * takes only the username in resultset.
     */
    override fun onResponse(call: Call<BaseDataResponse<UserRegisterResponse>>,
                            response: Response<BaseDataResponse<UserRegisterResponse>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<UserRegisterResponse>> = try {
            if (response.code() in successCodes) ApiResult.SuccessResult(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // The parsed BaseErrorResponse and the status code go to UserRegisterRequestTask
                // through onError.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    /**
     * A failed registration request ends in UserRegisterRequestTask.onFinish(); the params map
     * stays with the task.
     */
    override fun onFailure(call: Call<BaseDataResponse<UserRegisterResponse>>, throwable: Throwable) {
        // The throwable is wrapped and always reported through onFinish().
        val result: ApiResult<BaseDataResponse<UserRegisterResponse>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

}
}
