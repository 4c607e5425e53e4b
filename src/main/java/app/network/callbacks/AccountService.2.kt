package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.UiCallback
import app.logging.ErrorLogger
import app.result.ApiResult
import app.result.FailureResult
import app.result.HttpErrorResult
import app.result.successCodes
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.UserRegisterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The [ResponseCallback] for [AccountService.register] calls.
 */
class UserRegisterRequestTask(private val service: AccountService,
                              private val responseListener: ResponseListener<String>,
                              private val params: HashMap<String, Any>)
    : ResponseCallback<BaseDataResponse<UserRegisterResponse>, BaseErrorResponse>(service) {

    /**
     * A retry sends the same params to the same listener again, so a retried registration is an
     * identical request.
     */
    override fun onRetry() = service.register(params, responseListener)

    override fun onErrorMessage(message: String) = responseListener.showError(message)

    /**
     * Replies that need customer support go to showMessage, not showError, so the listener can
     * show them as information.
     */
    override fun onCsRequired(message: String) = responseListener.showMessage(message)

    /**
     * Only the username from resultset reaches the listener; every other field in the response is
     * dropped.
     */
    override fun onResult(responseData: BaseDataResponse<UserRegisterResponse>) =
            responseListener.onResult(responseData.resultset.username)

}

/**
 * The [ResponseCallback] for [AccountService.updateNotification] calls.
 */
class StringRequestTask(private val service: AccountService,
                        private val uiCallback: UiCallback,
                        private val value: String,
                        private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(service) {

    /**
     * A retry reuses the captured value and enabled flag unchanged.
     */
    override fun onRetry() = service.updateNotification(value, enabled, uiCallback)

    override fun onErrorMessage(message: String) = uiCallback.showError(message)

    override fun onCsRequired(message: String) = uiCallback.showMessage(message)

    /**
     * The response body is not read; a successful update only triggers uiCallback.onRetry().
     */
    override fun onResult(responseData: BaseDataResponse<String>) = uiCallback.onRetry()

}

/**
 * The [ResponseCallback] for [AccountService.updateNotifications] calls.
 */
class StringListRequestTask(private val service: AccountService,
                            private val uiCallback: UiCallback,
                            private val list: ArrayList<String>,
                            private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(service) {

    /**
     * A retry sends the same list object again, so any change made to it since the first call is
     * included.
     */
    override fun onRetry() = service.updateNotifications(list, enabled, uiCallback)

    override fun onErrorMessage(message: String) = uiCallback.showError(message)

    override fun onCsRequired(message: String) = uiCallback.showMessage(message)

    /**
     * As with the single update, success only triggers uiCallback.onRetry() and the body is
     * ignored.
     */
    override fun onResult(responseData: BaseDataResponse<String>) = uiCallback.onRetry()

}

/**
 * The [ResponseCallback] for [AccountService.verifyAuthCode] calls.
 */
class ObjectRequestTask(private val service: AccountService,
                        private val responseListener: ResponseListener<String>,
                        private val request: String,
                        private val code: String,
                        private val enabled: Boolean)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service) {

    /**
     * A retry reuses request, code and enabled exactly as first given.
     */
    override fun onRetry() = service.verifyAuthCode(request, code, enabled, responseListener)

    override fun onErrorMessage(message: String) = responseListener.showError(message)

    override fun onCsRequired(message: String) = responseListener.showMessage(message)

    /**
     * The data field is passed on as it is; resultset is not read for this call.
     */
    override fun onResult(responseData: BaseDataResponse<Any>) = responseListener.onResult(responseData.data)

}

/**
 * The [Callback] that hands the results of [StringRequestTask] calls to it.
 */
class StringResponseCallback(private val callback: StringRequestTask)
    : Callback<BaseDataResponse<String>> {

    override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<String>> = try {
            // A code inside successCodes counts as Success even when the body is empty; any other
            // code is treated as an HTTP error and its error body is parsed.
            if (response.code() in successCodes) ApiResult.Success(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            // Any exception while classifying the response reaches callback.onFailure() instead of
            // escaping from Retrofit's callback.
            FailureResult(e)
        }
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // Gson returns null for a null error body, so onError can receive a null
                // errorResponse along with the status code.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                // Error JSON that cannot be read or parsed is logged and reported as an unknown
                // error, not as an HTTP error.
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            is FailureResult -> callback.onFailure()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
        // The throwable is always wrapped as a FailureResult, so only the last branch runs and the
        // task's onFailure() is called.
        val result: ApiResult<BaseDataResponse<String>> = FailureResult(throwable)
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            else -> callback.onFailure()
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
            // This follows the same rule as the single-string callback: only codes in successCodes
            // count as success.
            if (response.code() in successCodes) ApiResult.Success(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            FailureResult(e)
        }
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                // Unparseable error bodies are logged and become onUnknownError().
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            is FailureResult -> callback.onFailure()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
        // The result is always a FailureResult here, so onFailure() is the only outcome.
        val result: ApiResult<BaseDataResponse<String>> = FailureResult(throwable)
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            else -> callback.onFailure()
        }
    }

}

/**
 * The [Callback] that hands the results of [ObjectRequestTask] calls to it.
 */
class ObjectResponseCallback(private val callback: ObjectRequestTask)
    : Callback<BaseDataResponse<Any>> {

    override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<Any>> = try {
            // Classification errors fall back to FailureResult, as in the other callbacks.
            if (response.code() in successCodes) ApiResult.Success(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            FailureResult(e)
        }
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                // errorResponse may be null when the server sent no error body.
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            is FailureResult -> callback.onFailure()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
        // A transport failure always ends in callback.onFailure().
        val result: ApiResult<BaseDataResponse<Any>> = FailureResult(throwable)
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            else -> callback.onFailure()
        }
    }

}

/**
 * The [Callback] that hands the results of [UserRegisterRequestTask] calls to it.
 */
class UserRegisterResponseCallback(private val callback: UserRegisterRequestTask)
    : Callback<BaseDataResponse<UserRegisterResponse>> {

    override fun onResponse(call: Call<BaseDataResponse<UserRegisterResponse>>,
                            response: Response<BaseDataResponse<UserRegisterResponse>>) {
        // Status codes inside the success range count as success, all others as HTTP errors
        val result: ApiResult<BaseDataResponse<UserRegisterResponse>> = try {
            // A registration succeeds only on a code in successCodes; every other code goes to
            // onError with the parsed error body.
            if (response.code() in successCodes) ApiResult.Success(response) else HttpErrorResult(response)
        } catch (e: Exception) {
            FailureResult(e)
        }
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                // Parse the error body and report it with the status code
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                // A failed parse of the error body is logged before it is reported as unknown.
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            is FailureResult -> callback.onFailure()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<UserRegisterResponse>>, throwable: Throwable) {
        // The throwable is wrapped and always reported through onFailure().
        val result: ApiResult<BaseDataResponse<UserRegisterResponse>> = FailureResult(throwable)
        when (result) {
            is ApiResult.Success -> callback.onSuccess(result.body)
            is HttpErrorResult -> try {
                val errorResponse = createGson().fromJson<BaseErrorResponse>(result.errorBody?.string(),
                        object : TypeToken<BaseErrorResponse>() {}.type)
                callback.onError(result.response.code(), errorResponse)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.onUnknownError()
            }
            else -> callback.onFailure()
        }
    }

}
