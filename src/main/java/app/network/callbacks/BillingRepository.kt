/*
 * Fetches billing data and submits billing ids by sending authenticated requests through
 * BillingGateway and passing the outcome to a caller's ResponseListener. Each public method first
 * checks connectivity, then builds a request map with the current username, reads a bearer token
 * from the stored access token and enqueues an asynchronous call. Most methods wrap the listener
 * in an anonymous ResponseCallback and handle the reply themselves by sorting it into success,
 * HTTP error or exception. fetchBillingsByCategory hands that handling to BillingListRequest and
 * BillingListCallback. Nothing is stored between calls, so the username and token are read again
 * on every request and every retry.
 */
package app.network.callbacks

import api.BillingGateway
import app.callback.ResponseCallback
import app.callback.ResponseListener
import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.BaseRepository
import com.lanvafen.core.network.createGson
import com.lanvafen.core.network.isNetworkAvailable
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.network.model.BillingCategoryData
import com.peltator.cuckoo.network.model.BillingDetailData
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.di.AppComponent
import javax.inject.Inject
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository whose fetch and submit methods all follow the same steps: connectivity check, request
 * map, token, enqueue, then classification of the reply. Both constructor values may be null. A
 * null apiService means no call is made and the listener never hears back. scope is only handed on
 * to each ResponseCallback and BillingListRequest.
 */
class BillingRepository @Inject constructor(
    val scope: UserRepository?,
    val apiService: BillingGateway?
) : BaseRepository() {

    /**
     * Requests the billing category list for the current user, with only the username in the body.
     * The listener gets the response's resultset once ResponseCallback calls onResult.
     */
    fun fetchCategories(apiCallback: ResponseListener<ArrayList<BillingCategoryData>>) {
        // When the device reports no network, no request is built and the no-internet dialog is
        // shown instead, so the listener gets no callback at all.
        if (MyApplication.instance.isNetworkAvailable()) {
            val map = HashMap<String, Any>()
            // A missing user record still sends the username key, with an empty string as its
            // value.
            map["username"] = AppComponent.getInstance().UserData().getUserData()?.username ?: ""
            // With no stored access token the header becomes "Bearer " with nothing after it, so
            // the request is still sent and the server decides how to treat it.
            val authToken =
                "Bearer ${AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null) ?: ""}"
            // toJsonRequestBody is inherited from BaseRepository and turns the map built above
            // into the body of the call.
            val request = toJsonRequestBody(map)
            // The safe call leaves call as null when apiService is null. The enqueue below is then
            // skipped and nothing further happens.
            val call = apiService?.getCategories(authToken, request)
            // Adapts the caller's listener to ResponseCallback. The callback also receives scope,
            // and the Retrofit callback below drives it through onSuccess, onError, reportError
            // and onFinish.
            val castApiCallback = object :
                ResponseCallback<BaseDataResponse<ArrayList<BillingCategoryData>>, BaseErrorResponse>(
                    scope
                ) {
                // A retry runs the whole method again with the same listener. Connectivity,
                // username and token are checked afresh, and a new Call and a new callback pair
                // are made.
                override fun onRetry() {
                    fetchCategories(apiCallback)
                }

                // Error text goes to the listener's showError, while text for the onCsRequired
                // case goes to showMessage.
                override fun onErrorMessage(message: String) {
                    apiCallback.showError(message)
                }

                override fun onCsRequired(message: String) {
                    apiCallback.showMessage(message)
                }

                // Only the resultset of the response is passed on, not the wrapping
                // BaseDataResponse.
                override fun onResult(responseData: BaseDataResponse<ArrayList<BillingCategoryData>>) {
                    apiCallback.onResult(responseData.resultset)
                }
            }
            // enqueue returns at once, and the reply arrives later in onResponse or onFailure. By
            // then fetchCategories has already returned to its caller.
            call?.enqueue(object :
                Callback<BaseDataResponse<ArrayList<BillingCategoryData>>> {
                override fun onResponse(
                    call: Call<BaseDataResponse<ArrayList<BillingCategoryData>>>,
                    response: Response<BaseDataResponse<ArrayList<BillingCategoryData>>>
                ) {
                    // Codes inside the success range count as success, all others as HTTP errors
                    val result: ApiResult<BaseDataResponse<ArrayList<BillingCategoryData>>> = try {
                        // Only the status code decides between SuccessResult and HttpErrorResult.
                        // A success code whose body is empty still takes the success branch.
                        if (response.code() in ApiResults.successRange) ApiResult.SuccessResult(response)
                        else HttpErrorResult(response)
                    } catch (e: Exception) {
                        // An exception thrown while building either result is not rethrown. It
                        // becomes an ExceptionResult and goes down the same path as a transport
                        // failure.
                        ExceptionResult(e)
                    }
                    // Exactly one of onSuccess, onError, reportError or onFinish is called on
                    // castApiCallback for each reply.
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                // Reads the error body as text and parses it with Gson into
                                // BaseErrorResponse. If there is no error body, errorResponse
                                // stays null and onError is still called, with just the code.
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                // The HTTP status code is passed along with the parsed body, so
                                // ResponseCallback can tell errors apart by code even when parsing
                                // gave null.
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                // Any failure while reading or parsing the error body is logged
                                // and then reported through reportError instead of onError, so the
                                // listener still gets an outcome.
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            // Both branches call onFinish, so any throwable, whatever its type,
                            // ends the request the same way.
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<BaseDataResponse<ArrayList<BillingCategoryData>>>,
                    throwable: Throwable
                ) {
                    // A transport failure such as a timeout or a lost connection is wrapped as an
                    // ExceptionResult. That sends it to onFinish, just like an exception raised
                    // while classifying in onResponse.
                    val result: ApiResult<BaseDataResponse<ArrayList<BillingCategoryData>>> =
                        ExceptionResult(throwable)
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }
            })
        } else MyApplication.instance.showNoInternetDialog()
    }

    /**
     * Requests detail for one billing within a date range. For billingId "B7", dateFrom "a" and
     * dateTo "b", the body holds username, id "B7", dateFrom "a" and dateTo "b". The strings are
     * sent exactly as given, without any format check here.
     */
    fun fetchBillingDetail(
        billingId: String, dateFrom: String, dateTo: String,
        apiCallback: ResponseListener<BillingDetailData>
    ) {
        if (MyApplication.instance.isNetworkAvailable()) {
            val map = HashMap<String, Any>()
            map["username"] = AppComponent.getInstance().UserData().getUserData()?.username ?: ""
            // The parameter is sent under the key "id", and the server reads it from that key.
            map["id"] = billingId
            map["dateFrom"] = dateFrom
            map["dateTo"] = dateTo
            val authToken =
                "Bearer ${AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null) ?: ""}"
            val request = toJsonRequestBody(map)
            // Same route as fetchCategories, except the call goes to getBillingDetail and the
            // reply carries a single BillingDetailData instead of a list.
            val call = apiService?.getBillingDetail(authToken, request)
            val castApiCallback = object :
                ResponseCallback<BaseDataResponse<BillingDetailData>, BaseErrorResponse>(scope) {
                override fun onRetry() {
                    // The retry reuses the billing id and dates from the first call, so a retried
                    // request asks for exactly the same range.
                    fetchBillingDetail(billingId, dateFrom, dateTo, apiCallback)
                }

                override fun onErrorMessage(message: String) {
                    apiCallback.showError(message)
                }

                override fun onCsRequired(message: String) {
                    apiCallback.showMessage(message)
                }

                override fun onResult(responseData: BaseDataResponse<BillingDetailData>) {
                    apiCallback.onResult(responseData.resultset)
                }
            }
            // Classification and dispatch match fetchCategories: success goes to onSuccess, HTTP
            // errors go to onError with the parsed body or to reportError, and exceptions go to
            // onFinish.
            call?.enqueue(object : Callback<BaseDataResponse<BillingDetailData>> {
                override fun onResponse(
                    call: Call<BaseDataResponse<BillingDetailData>>,
                    response: Response<BaseDataResponse<BillingDetailData>>
                ) {
                    // Codes inside the success range count as success, all others as HTTP errors
                    val result: ApiResult<BaseDataResponse<BillingDetailData>> = try {
                        if (response.code() in ApiResults.successRange) ApiResult.SuccessResult(response)
                        else HttpErrorResult(response)
                    } catch (e: Exception) {
                        ExceptionResult(e)
                    }
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }

                // As in fetchCategories, a transport failure ends in onFinish through
                // ExceptionResult.
                override fun onFailure(
                    call: Call<BaseDataResponse<BillingDetailData>>,
                    throwable: Throwable
                ) {
                    val result: ApiResult<BaseDataResponse<BillingDetailData>> =
                        ExceptionResult(throwable)
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }
            })
        } else MyApplication.instance.showNoInternetDialog()
    }

    /**
     * Builds the same four-key body as fetchBillingDetail and expects the same BillingDetailData
     * type. The only difference is that the call goes to getBillingSummary.
     */
    fun fetchBillingSummary(
        billingId: String, dateFrom: String, dateTo: String,
        apiCallback: ResponseListener<BillingDetailData>
    ) {
        if (MyApplication.instance.isNetworkAvailable()) {
            val map = HashMap<String, Any>()
            map["username"] = AppComponent.getInstance().UserData().getUserData()?.username ?: ""
            map["id"] = billingId
            map["dateFrom"] = dateFrom
            map["dateTo"] = dateTo
            val authToken =
                "Bearer ${AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null) ?: ""}"
            val request = toJsonRequestBody(map)
            // Only this line differs from fetchBillingDetail. Swapping the gateway method changes
            // which endpoint answers, while the body, token and reply handling stay the same.
            val call = apiService?.getBillingSummary(authToken, request)
            val castApiCallback =
                object :
                    ResponseCallback<BaseDataResponse<BillingDetailData>, BaseErrorResponse>(scope) {
                    override fun onRetry() {
                        // The retry calls fetchBillingSummary, not fetchBillingDetail, so a
                        // retried summary stays a summary request.
                        fetchBillingSummary(billingId, dateFrom, dateTo, apiCallback)
                    }

                    override fun onErrorMessage(message: String) {
                        apiCallback.showError(message)
                    }

                    override fun onCsRequired(message: String) {
                        apiCallback.showMessage(message)
                    }

                    override fun onResult(responseData: BaseDataResponse<BillingDetailData>) {
                        apiCallback.onResult(responseData.resultset)
                    }
                }
            // A success reply gives the resultset to the listener through onResult. HTTP errors
            // and exceptions follow the same branches as the other fetch methods.
            call?.enqueue(object : Callback<BaseDataResponse<BillingDetailData>> {
                override fun onResponse(
                    call: Call<BaseDataResponse<BillingDetailData>>,
                    response: Response<BaseDataResponse<BillingDetailData>>
                ) {
                    // Codes inside the success range count as success, all others as HTTP errors
                    val result: ApiResult<BaseDataResponse<BillingDetailData>> = try {
                        if (response.code() in ApiResults.successRange) ApiResult.SuccessResult(response)
                        else HttpErrorResult(response)
                    } catch (e: Exception) {
                        ExceptionResult(e)
                    }
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }

                // A transport failure here also becomes an ExceptionResult and ends in onFinish.
                override fun onFailure(
                    call: Call<BaseDataResponse<BillingDetailData>>,
                    throwable: Throwable
                ) {
                    val result: ApiResult<BaseDataResponse<BillingDetailData>> =
                        ExceptionResult(throwable)
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }
            })
        } else MyApplication.instance.showNoInternetDialog()
    }

    /**
     * Requests the billings in one category. The listener comes first in the parameter list here,
     * unlike the other methods where it comes last.
     */
    fun fetchBillingsByCategory(
        apiCallback: ResponseListener<ArrayList<BillingGeneralData>>,
        categoryId: String
    ) {
        if (MyApplication.instance.isNetworkAvailable()) {
            val map = HashMap<String, Any>()
            map["username"] = AppComponent.getInstance().UserData().getUserData()?.username ?: ""
            // The key is written "categoryID" with a capital "ID", unlike the "id" key in the
            // detail and summary bodies. Renaming either key changes what the server receives.
            map["categoryID"] = categoryId
            val authToken =
                "Bearer ${AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null) ?: ""}"
            val request = toJsonRequestBody(map)
            val call = apiService?.getBillingsByCategory(authToken, request)
            // Instead of an anonymous ResponseCallback, the listener, this repository, the
            // category id and scope are handed to BillingListRequest. Its handling of the reply is
            // not defined in this class.
            val castApiCallback = BillingListRequest(apiCallback, this, categoryId, scope)
            // BillingListCallback wraps castApiCallback and is the object Retrofit calls back, so
            // the reply handling used by the other methods does not run for this request.
            call?.enqueue(BillingListCallback(castApiCallback))
        } else MyApplication.instance.showNoInternetDialog()
    }

    /**
     * Sends a list of billing ids with a flag to the server and hands the string resultset from
     * the reply to the listener.
     */
    fun submitBillingIds(
        billingIds: ArrayList<String>,
        isFromDetailList: Boolean,
        apiCallback: ResponseListener<String>
    ) {
        if (MyApplication.instance.isNetworkAvailable()) {
            val map = HashMap<String, Any>()
            map["username"] = AppComponent.getInstance().UserData().getUserData()?.username ?: ""
            // The whole ArrayList goes into the map as one value, and toJsonRequestBody is left to
            // turn it into the body. An empty list is still sent, because nothing here checks its
            // size.
            map["ids"] = billingIds
            // The Boolean parameter is sent under the key "isDataFromDetailList", which is not the
            // same as the parameter's name.
            map["isDataFromDetailList"] = isFromDetailList
            val authToken =
                "Bearer ${AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null) ?: ""}"
            val request = toJsonRequestBody(map)
            // The submit call uses the same bearer header and map-built body as the fetch methods,
            // and its reply carries a String result.
            val call = apiService?.submitBillingIds(authToken, request)
            val castApiCallback =
                object : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(scope) {
                    override fun onRetry() {
                        // A retry sends the same id list and flag again. Whether repeating a
                        // submission is acceptable depends on how the server handles it.
                        submitBillingIds(billingIds, isFromDetailList, apiCallback)
                    }

                    override fun onErrorMessage(message: String) {
                        apiCallback.showError(message)
                    }

                    override fun onCsRequired(message: String) {
                        apiCallback.showMessage(message)
                    }

                    // The listener receives resultset as a String, which may be whatever the
                    // server placed in that field.
                    override fun onResult(responseData: BaseDataResponse<String>) {
                        apiCallback.onResult(responseData.resultset)
                    }
                }
            // Success, HTTP error and exception handling match the fetch methods, with
            // BaseDataResponse<String> as the body type.
            call?.enqueue(object : Callback<BaseDataResponse<String>> {
                override fun onResponse(
                    call: Call<BaseDataResponse<String>>,
                    response: Response<BaseDataResponse<String>>
                ) {
                    // Codes inside the success range count as success, all others as HTTP errors
                    val result: ApiResult<BaseDataResponse<String>> = try {
                        if (response.code() in ApiResults.successRange) ApiResult.SuccessResult(response)
                        else HttpErrorResult(response)
                    } catch (e: Exception) {
                        ExceptionResult(e)
                    }
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }

                // Wrapping the failure as an ExceptionResult ends a failed submission in onFinish,
                // the same way the fetch methods end theirs.
                override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
                    val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
                    when (result) {
                        is ApiResult.SuccessResult -> castApiCallback.onSuccess(result.body())
                        is HttpErrorResult -> {
                            try {
                                val errorResponse: BaseErrorResponse? = result.errorBody?.string()
                                    ?.let {
                                        createGson().fromJson<BaseErrorResponse>(
                                            it,
                                            object : TypeToken<BaseErrorResponse>() {}.type
                                        )
                                    }
                                castApiCallback.onError(result.code, errorResponse)
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                                castApiCallback.reportError()
                            }
                        }
                        is ExceptionResult -> {
                            when (result.throwable) {
                                is Exception -> castApiCallback.onFinish()
                                else -> castApiCallback.onFinish()
                            }
                        }
                    }
                }
            })
        } else MyApplication.instance.showNoInternetDialog()
    }

}
