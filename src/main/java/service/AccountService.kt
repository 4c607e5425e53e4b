package service

import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.UiCallback
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.UserGeneralData
import com.peltator.cuckoo.network.modelresponse.AccessTokenResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import di.AppComponent
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSessionHelper
import storage.UserDataStore
import app.cuckoo.inject.BaseActivity

/**
 * The Retrofit callbacks in this class sort each reply into onSuccess, onError, reportError or
 * onFinish on a handler. The inner request classes supply the retry and UI messaging for those
 * handlers.
 */
class AccountService {


    /**
     * Passes the outcome of the access-token call to TokenSaveCallback, which stores the token and
     * resumes the pending action.
     */
    class AccessTokenCallback internal constructor(private val callback: TokenSaveCallback) : Callback<AccessTokenResponse> {

        override fun onResponse(call: Call<AccessTokenResponse>, response: Response<AccessTokenResponse>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            // Building the result is guarded, so an exception here becomes an ExceptionResult and
            // ends in onFinish instead of escaping the Retrofit callback.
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
                    // string() consumes the error body, so it cannot be read again later. A parse
                    // failure, or a null code reaching !!, is logged and sent to reportError, so
                    // onError only gets a non-null code.
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            AccessTokenTypeToken().type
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

        /**
         * A transport failure is wrapped as an ExceptionResult, so this path ends in onFinish.
         */
        override fun onFailure(call: Call<AccessTokenResponse>, throwable: Throwable) {
            val result: ApiResult<AccessTokenResponse> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            AccessTokenErrorTypeToken().type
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
     * Handler for calls whose payload is a String. A retry goes through logout with the same UI
     * callback.
     */
    inner class StringDataRequest(private val callback: UiCallback) :
        ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(this@AccountService) {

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
     * Same mapping as AccessTokenCallback, but for the user-data call, with results going to a
     * UserDataRequest.
     */
    class UserDataCallback internal constructor(private val callback: UserDataRequest) :
        Callback<BaseDataResponse<UserGeneralData>> {

        override fun onResponse(call: Call<BaseDataResponse<UserGeneralData>>,
                                response: Response<BaseDataResponse<UserGeneralData>>) {
            // Codes inside the success range count as success, all others as HTTP errors
            val successCodes = ApiResults.successCodes
            // As above, an exception while building the result ends in onFinish instead of
            // propagating.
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
                    // A parse failure or a null code is logged and sent to reportError instead of
                    // onError.
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            UserDataTypeToken().type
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

        /**
         * A transport failure always ends in onFinish on this path.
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
                            UserDataErrorTypeToken().type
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
     * Keeps the credentials so that a retry repeats the same sign-in.
     */
    inner class UserDataRequest(private val callback: UiCallback,
                                private val username: String,
                                private val password: String) :
        ResponseCallback<BaseDataResponse<UserGeneralData>, BaseErrorResponse>(this@AccountService) {

        override fun onRetry() {
            this@AccountService.signIn(username, password, callback)
        }

        override fun onErrorMessage(message: String) {
            callback.showError(message)
        }

        override fun onCsRequired(message: String) {
            callback.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<UserGeneralData>) {
            // The user info is saved before the UI is notified, so anything the callback reads
            // next already sees it.
            UserSessionHelper.saveUserInfo(responseData.resultset)
            callback.onRetry()
        }
    }

    /**
     * Same response mapping as above, for calls with an untyped data payload, handled by
     * ObjectDataRequest.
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
                            BaseDataObjectTypeToken().type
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

        override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            BaseDataObjectErrorTypeToken().type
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
     * params is held by reference, so a retry posts the map as it stands at that moment, including
     * any changes made since the first call.
     */
    inner class ObjectDataRequest(
        private val listener: ResponseListener<String>,
        private val params: HashMap<String, Any>
    ) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@AccountService) {

        override fun onRetry() {
            postParams(params, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Generic types are erased at runtime, so this cast never fails. A listener expecting a
         * String only fails where it actually uses the value as a String.
         */
        override fun onResult(responseData: BaseDataResponse<Any>) {
            // The data is handed on unchecked
            @Suppress("UNCHECKED_CAST")
            (listener as ResponseListener<Any?>).onResult(responseData.data)
        }
    }

    /**
     * Same response mapping as above, for calls whose payload is a String, handled by
     * StringDataRequest.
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
                            GeneralTopBarBinding().type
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

        override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val gson = createGson()

                        val `object` = gson.fromJson<Any>(
                            result.body?.string(),
                            StringDataErrorTypeToken().type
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
     * Finishes a token refresh on an activity. A token is stored only on success, and every
     * outcome clears the loading state or runs the action.
     */
    internal class TokenSaveCallback constructor(private val action: () -> Unit,
                                                 private val activity: BaseActivity<*>) : ApiCallback<Any, Any> {

        /**
         * A null payload skips storing, but the action still runs.
         */
        override fun onSuccess(data: Any?) {
            val accessResponse = data as AccessTokenResponse?
            if (accessResponse != null) {
                val accessToken = accessResponse.accessToken
                if (AppComponent.component == null) {
                    // VerifyError is an Error, not an Exception, so the catch (e: Exception)
                    // blocks in this class do not stop it.
                    throw VerifyError("component is not initialized.")
                }
                // Store the new token and notify the registered listeners
                val userDataStore: UserDataStore = AppComponent.userDataStore
                // The token is written before listeners are told, so onChanged readers see the new
                // value. apply() updates the in-memory value at once and writes to disk in the
                // background.
                userDataStore.preferences.edit().putString("accessToken", accessToken).apply()
                val listeners = userDataStore.listeners
                // With no listener list, the token is still stored and nobody is notified.
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onChanged()
                    }
                }
            }
            // Runs after the token is stored, and also when no token came back.
            action.invoke()
        }

        /**
         * An error response ends the loading state the same way onFinish does.
         */
        override fun onError(code: Int, data: Any?) {
            val response = data as BaseErrorResponse?
            activity.hideLoading()
            activity.resetState()
        }

        override fun onFinish() {
            activity.hideLoading()
            activity.resetState()
        }
    }
}
