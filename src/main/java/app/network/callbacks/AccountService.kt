package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.ResultCallback
import app.callback.UiCallback
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.UserProfileData
import com.peltator.cuckoo.network.modelresponse.AddressListResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class AccountService {

    /**
     * Adapts the t9.d_2 callbacks a and b to the handler, which is used here through its
     * ApiCallback type.
     */
    private class UserProfileCallback(handler: UserProfileHandler) : t9.d_2<BaseDataResponse<UserProfileData>> {
        private val callback: ApiCallback<BaseDataResponse<UserProfileData>, BaseErrorResponse> = handler

        override fun a(call: t9.b_2<BaseDataResponse<UserProfileData>>, response: t9.b0_2<BaseDataResponse<UserProfileData>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: u6.c_2<BaseDataResponse<UserProfileData>> = try {
                // Any exception thrown while reading the status or building the result becomes a
                // u6.b_2 and is reported through onFailure.
                if (response.a.f in u6.d_2.a) u6.c_2.a_2(response) else u6.a_2(response)
            } catch (e: Exception) {
                u6.b_2(e)
            }
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    // This catch covers both the Gson parse and onError itself, so an onError that
                    // throws also leads to onParseError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    // Every u6.b_2 ends in onFailure, whether or not its cause is an Exception.
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }

        override fun b(call: t9.b_2<BaseDataResponse<UserProfileData>>, throwable: Throwable) {
            // The value is always built as u6.b_2 here, so only that branch of the when runs and b
            // always ends in onFailure.
            val apiResponse: u6.c_2<BaseDataResponse<UserProfileData>> = u6.b_2(throwable)
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    /**
     * onRetry calls getUserProfile again with the same listener. On success the listener receives
     * only resultset, typed as nullable.
     */
    private inner class UserProfileHandler(private val listener: ResponseListener<UserProfileData?>) : ResponseCallback<BaseDataResponse<UserProfileData>, BaseErrorResponse>(this@AccountService) {
        override fun onRetry() = getUserProfile(listener)
        override fun onErrorMessage(message: String) = listener.showError(message)
        override fun onCsRequired(message: String) = listener.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<UserProfileData>) = listener.onResult(responseData.resultset)
    }

    /**
     * Same classification and routing as UserProfileCallback, applied to address-list responses.
     */
    private class AddressListCallback(handler: AddressListHandler) : t9.d_2<BaseDataResponse<AddressListResponse>> {
        private val callback: ApiCallback<BaseDataResponse<AddressListResponse>, BaseErrorResponse> = handler

        override fun a(call: t9.b_2<BaseDataResponse<AddressListResponse>>, response: t9.b0_2<BaseDataResponse<AddressListResponse>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: u6.c_2<BaseDataResponse<AddressListResponse>> = try {
                // As above, an exception during classification becomes a u6.b_2 and ends in
                // onFailure.
                if (response.a.f in u6.d_2.a) u6.c_2.a_2(response) else u6.a_2(response)
            } catch (e: Exception) {
                u6.b_2(e)
            }
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    // An exception from either the parse or onError is routed to onParseError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }

        override fun b(call: t9.b_2<BaseDataResponse<AddressListResponse>>, throwable: Throwable) {
            // Built as u6.b_2, so only the failure branch can run.
            val apiResponse: u6.c_2<BaseDataResponse<AddressListResponse>> = u6.b_2(throwable)
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    /**
     * Declares no overrides, so all of its handling comes from ResultCallback.
     */
    private inner class AddressListHandler(private val listener: ResponseListener<BaseDataResponse<AddressListResponse>>) : ResultCallback<BaseDataResponse<AddressListResponse>, BaseErrorResponse>(this@AccountService)

    /**
     * Same routing as UserProfileCallback, for responses whose resultset is a String.
     */
    private class StringCallback(handler: StringHandler) : t9.d_2<BaseDataResponse<String>> {
        private val callback: ApiCallback<BaseDataResponse<String>, BaseErrorResponse> = handler

        override fun a(call: t9.b_2<BaseDataResponse<String>>, response: t9.b0_2<BaseDataResponse<String>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: u6.c_2<BaseDataResponse<String>> = try {
                // As above, an exception during classification becomes a u6.b_2 and ends in
                // onFailure.
                if (response.a.f in u6.d_2.a) u6.c_2.a_2(response) else u6.a_2(response)
            } catch (e: Exception) {
                u6.b_2(e)
            }
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    // An exception from either the parse or onError is routed to onParseError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }

        override fun b(call: t9.b_2<BaseDataResponse<String>>, throwable: Throwable) {
            // Built as u6.b_2, so only the failure branch can run.
            val apiResponse: u6.c_2<BaseDataResponse<String>> = u6.b_2(throwable)
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    /**
     * Holds username and password so that onRetry can repeat login with the same credentials and
     * listener.
     */
    private inner class StringHandler(private val listener: ResponseListener<String?>, private val username: String, private val password: String) : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(this@AccountService) {
        override fun onRetry() = login(username, password, listener)
        override fun onErrorMessage(message: String) = listener.showError(message)
        override fun onCsRequired(message: String) = listener.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<String>) = listener.onResult(responseData.resultset)
    }

    /**
     * Same routing as UserProfileCallback, for responses with an untyped resultset.
     */
    private class ObjectCallback(handler: ObjectHandler) : t9.d_2<BaseDataResponse<Any>> {
        private val callback: ApiCallback<BaseDataResponse<Any>, BaseErrorResponse> = handler

        override fun a(call: t9.b_2<BaseDataResponse<Any>>, response: t9.b0_2<BaseDataResponse<Any>>) {
            // Classify the response by whether its HTTP code is in the success range
            val apiResponse: u6.c_2<BaseDataResponse<Any>> = try {
                // As above, an exception during classification becomes a u6.b_2 and ends in
                // onFailure.
                if (response.a.f in u6.d_2.a) u6.c_2.a_2(response) else u6.a_2(response)
            } catch (e: Exception) {
                u6.b_2(e)
            }
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    // Parse the error body and report it with the status code
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    // An exception from either the parse or onError is routed to onParseError.
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }

        override fun b(call: t9.b_2<BaseDataResponse<Any>>, throwable: Throwable) {
            // Built as u6.b_2, so only the failure branch can run.
            val apiResponse: u6.c_2<BaseDataResponse<Any>> = u6.b_2(throwable)
            when (apiResponse) {
                is u6.c_2.a_2 -> callback.onSuccess(apiResponse.a())
                is u6.a_2 -> {
                    val parseError: () -> Unit = {
                        val errorBody: z8.c0_2? = apiResponse.c
                        val error = createGson().fromJson<BaseErrorResponse>(errorBody?.a(), object : TypeToken<BaseErrorResponse>() {}.type)
                        callback.onError(android.support.v4.media.a_2.f(apiResponse.b), error)
                    }
                    try {
                        parseError()
                    } catch (e: Exception) {
                        aa.a_2.a(e)
                        callback.onParseError()
                    }
                }
                is u6.b_2 -> {
                    if (apiResponse.a is Exception) {
                        callback.onFailure()
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    /**
     * onRetry sends saveAddress again with the same map. A successful result is not read; onResult
     * calls onRetry on the UiCallback.
     */
    private inner class ObjectHandler(private val callback: UiCallback, private val map: HashMap<String, Any>) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(this@AccountService) {
        override fun onRetry() = saveAddress(map, callback)
        override fun onErrorMessage(message: String) = callback.showError(message)
        override fun onCsRequired(message: String) = callback.showMessage(message)
        override fun onResult(responseData: BaseDataResponse<Any>) = callback.onRetry()
    }
}
