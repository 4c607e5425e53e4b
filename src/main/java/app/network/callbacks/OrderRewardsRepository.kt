/*
 * Sends authenticated order, invoice and rewards requests through CartApi and hands each reply
 * back to a screen-side listener. Every public method of OrderRewardsRepository first checks
 * connectivity and returns early when offline. It then reads the access token from shared
 * preferences, usually builds a parameter map that starts with the stored username, and enqueues
 * the Retrofit call wrapped in two objects. The outer object is a Retrofit Callback; the ones
 * defined here sort each reply into success, HTTP error or exception. The inner object is a
 * ResponseCallback subclass that keeps the original arguments and forwards results, messages and
 * retries to the listener. A retry calls the same repository method again, so the connectivity
 * check, token lookup and request body are all rebuilt rather than reused.
 */
package app.network.callbacks

import api.CartApi
import apiresult.ApiResult
import apiresult.ApiResult.SuccessResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.UiCallback
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.BaseRepository
import com.lanvafen.core.network.createGson
import com.lanvafen.core.network.isNetworkAvailable
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.InvoiceDetailData
import com.peltator.cuckoo.network.model.OrderCategory
import com.peltator.cuckoo.network.model.OrderData
import com.peltator.cuckoo.network.model.OrderDetailMainData
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.model.RewardsCategory
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.network.model.RewardsPointLogData
import com.peltator.cuckoo.network.model.RewardsRedeemData
import com.peltator.cuckoo.network.model.RewardsRedeemDetailsData
import com.peltator.cuckoo.network.model.RewardsStatusData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.RewardsCartListResponse
import com.peltator.cuckoo.network.modelresponse.RewardsMainInfoResponse
import com.peltator.cuckoo.network.modelresponse.RewardsRedeemCartResponse
import javax.inject.Inject
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Takes a UserRepository, kept as errorHandler and passed to every request object's
 * ResponseCallback constructor, and the CartApi that creates the Retrofit calls. Apart from these
 * two, the repository holds no state: user data and the token are read from AppComponent on every
 * call. Public methods return nothing, so every outcome arrives later through the listener passed
 * in, or not at all when the device is offline.
 */
class OrderRewardsRepository @Inject constructor(private val errorHandler: UserRepository, private val apiService: CartApi) :
    BaseRepository() {

    /**
     * Posts username, id, dateFrom and dateTo. The dates are passed through exactly as given, with
     * no parsing, format or range check in this method. A reversed or malformed range therefore
     * reaches the server unchanged, and whatever it answers comes back through
     * InvoiceDetailRequest.
     */
    fun getInvoiceDetail(
        invoiceId: String,
        dateFrom: String,
        dateTo: String,
        apiCallback: ResponseListener<InvoiceDetailData>
    ) {
        // Connectivity is checked before any user data or token is read. Returning here leaves
        // apiCallback untouched: none of its result, error or message hooks fire for this attempt.
        // A screen that shows a spinner until it hears back must therefore clear it on its own
        // when the no-internet dialog appears.
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        // A null result from getUserData() does not stop the request. orEmpty still puts a
        // username entry into the map, so the key is always present in the body.
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = invoiceId
        params["dateFrom"] = dateFrom
        params["dateTo"] = dateTo
        // The token is read from shared preferences under accessToken on every call and is never
        // cached here. A token refreshed elsewhere is picked up by the next call or retry. When no
        // token is stored, the header still carries the Bearer prefix.
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // apiService is reached with a safe call, so call is typed nullable, and the enqueue below
        // only runs when a call object was actually built.
        val call: Call<BaseDataResponse<InvoiceDetailData>>? = apiService?.getInvoiceDetail(
            bearerToken,
            toJsonRequestBody(params)
        )
        // InvoiceDetailRequest receives the listener and all three query values.
        // InvoiceDetailCallback sees it only as an ApiCallback<Any, Any>, and after sorting the
        // Retrofit reply it calls that object's onSuccess, onError or reportError.
        call?.enqueue(InvoiceDetailCallback(InvoiceDetailRequest(apiCallback,this,invoiceId,dateFrom,dateTo,errorHandler)))
    }

    /**
     * Sends only the username. The category list comes back through OrderCategoriesRequest, which
     * hands the resultset of the response to the listener.
     */
    fun getOrderCategories(apiCallback: ResponseListener<ArrayList<OrderCategory>>) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<OrderCategory>>>? = apiService?.getOrderCategories(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(OrderCategoriesCallback(OrderCategoriesRequest(apiCallback,this,errorHandler)))
    }

    /**
     * Takes the listener first and the order id second, while getInvoiceDetail and getOrders take
     * the listener last. Callers must follow the order of each method separately.
     */
    fun getOrderDetail(
        apiCallback: ResponseListener<OrderDetailMainData>,
        orderId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<OrderDetailMainData>>? =
            apiService?.getOrderDetail(bearerToken, toJsonRequestBody(params))
        call?.enqueue(OrderDetailResponseCallback2(OrderDetailService(apiCallback,this,orderId,errorHandler)))
    }

    /**
     * Builds the same body as getOrderDetail, username plus id, but calls getOrderInnerDetail on
     * CartApi and expects OrderInnerDetailData as the payload.
     */
    fun getOrderInnerDetail(
        apiCallback: ResponseListener<OrderInnerDetailData>,
        orderId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<OrderInnerDetailData>>? =
            apiService?.getOrderInnerDetail(bearerToken, toJsonRequestBody(params))
        call?.enqueue(OrderInnerDetailCallback(OrderInnerDetailRequest(apiCallback,this,orderId,errorHandler)))
    }

    /**
     * Fetches one page of orders for a category. For example, getOrders("7", 3, listener) posts
     * username, categoryID "7", pageSize 10 and pageindex 3. Key spellings are mixed: categoryID,
     * pageSize and the all-lower-case pageindex. They are written the same way in the other paged
     * calls in this class, so any rename has to be made in every map.
     */
    fun getOrders(
        categoryId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<OrderData>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        // The page size is fixed at 10; the caller chooses only which page through pageIndex.
        params["pageSize"] = 10
        params["pageindex"] = pageIndex
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<OrderData>>>? = apiService?.getOrders(
            bearerToken,
            toJsonRequestBody(params)
        )
        // OrderListRequest stores categoryId in its field named status, along with pageIndex, so
        // its onRetry asks for the same category and the same page.
        call?.enqueue(OrderListCallback(OrderListRequest(apiCallback,this,categoryId,pageIndex,errorHandler)))
    }

    /**
     * Has the same parameters, body and result type as getOrderInnerDetail. It calls
     * getOrderItemDetail on CartApi instead and wraps the request in OrderInnerDetailCall.
     */
    fun getOrderItemDetail(
        apiCallback: ResponseListener<OrderInnerDetailData>,
        orderId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<OrderInnerDetailData>>? = apiService?.getOrderItemDetail(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(OrderDetailResponseCallback(OrderInnerDetailCall(apiCallback,this,orderId,errorHandler)))
    }

    /**
     * Posts itemid and qty. qty is sent exactly as given, with no check here for zero or negative
     * values. The server's payload is typed Any, and the UiCallback hears the outcome through
     * ItemActionCallback, which also keeps itemId and qty.
     */
    fun addToRewardsCart(
        itemId: String,
        qty: Int,
        apiCallback: UiCallback
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        params["qty"] = qty
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<Any>>? = apiService?.addToRewardsCart(
            bearerToken,
            toJsonRequestBody(params)
        )
        // VoidResponseCallback is the callback whose payload type is Any, matching the
        // Call<BaseDataResponse<Any>> built above.
        call?.enqueue(VoidResponseCallback(ItemActionCallback(apiCallback,this,itemId,qty,errorHandler)))
    }

    /**
     * Always requests page 0 with a page size of 100 and has no page argument. The retry object
     * therefore needs only categoryId, and banners beyond the first 100 are never asked for.
     */
    fun getRewardsBanners(
        apiCallback: ResponseListener<ArrayList<RewardsBanner>>,
        categoryId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        params["pageindex"] = 0
        params["pageSize"] = 100
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>? = apiService?.getRewardsBanners(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsBannerCallback(RewardsBannerRequest(apiCallback,this,categoryId,errorHandler)))
    }

    /**
     * Sends a username-only body. The listener's type is the whole RewardsCartListResponse, which
     * CartListRequest delivers.
     */
    fun getRewardsCart(apiCallback: ResponseListener<RewardsCartListResponse>) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsCartListResponse>>? = apiService?.getRewardsCart(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(CartListCallback(CartListRequest(apiCallback,this,errorHandler)))
    }

    /**
     * Sends the same username-only body as getRewardsCart. The category list goes through
     * CategoriesRequest, which has no arguments to keep for a retry.
     */
    fun getRewardsCategories(
        apiCallback: ResponseListener<ArrayList<RewardsCategory>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsCategory>>>? = apiService?.getRewardsCategories(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(CategoriesCallback(CategoriesRequest(apiCallback,this,errorHandler)))
    }

    /**
     * Posts the item id under the key itemid, while getRedeemDetails and getItemDescription post
     * their id under the key id.
     */
    fun getRewardsItemDetail(
        apiCallback: ResponseListener<RewardsData>,
        itemId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsData>>? = apiService?.getRewardsItemDetail(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsCallback(RewardsRequestCallback(apiCallback,this,itemId,errorHandler)))
    }

    /**
     * bannerId is not added to the request body; only username, categoryID, pageindex and a page
     * size of 100 are sent. bannerId, categoryId and pageIndex are all handed to
     * BannerItemsRequest, whose constructor takes pageIndex first and categoryId last.
     */
    fun getRewardsItems(
        categoryId: String,
        bannerId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsData>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        params["pageindex"] = pageIndex
        params["pageSize"] = 100
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>? = apiService?.getRewardsItems(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(BannersCallback(BannerItemsRequest(pageIndex,apiCallback,this,errorHandler,bannerId,categoryId)))
    }

    /**
     * This is the only call in the class without a request body. CartApi.getRewardsStatuses
     * receives just the bearer header, so no username is read.
     */
    fun getRewardsStatuses(apiCallback: ResponseListener<ArrayList<RewardsStatusData>>) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }

        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsStatusData>>>? = apiService?.getRewardsStatuses(
            bearerToken
        )
        // RewardsStatusCallback ends an exception outcome with onFinish() rather than
        // reportError(), so failures here reach the request object differently from
        // VoidResponseCallback and the order callbacks.
        call?.enqueue(RewardsStatusCallback(RewardsStatusRequest(apiCallback,this,errorHandler)))
    }

    /**
     * Sends a username-only body. The whole RewardsMainInfoResponse is the resultset that
     * RewardsMainInfoRequest passes to the listener.
     */
    fun getRewardsMainInfo(apiCallback: ResponseListener<RewardsMainInfoResponse>) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsMainInfoResponse>>? = apiService?.getRewardsMainInfo(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsMainInfoCallback(RewardsMainInfoRequest(apiCallback,this,errorHandler)))
    }

    /**
     * Pages point-log entries ten at a time. For example, getRewardsPointLog(2, listener) posts
     * pageindex 2 and pageSize 10. RewardsPointLogRequest keeps the 2, so a retry asks for that
     * same page again rather than the first one.
     */
    fun getRewardsPointLog(
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsPointLogData>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["pageindex"] = pageIndex
        params["pageSize"] = 10
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>? = apiService?.getRewardsPointLogs(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsPointLogCallback(RewardsPointLogRequest(apiCallback,this,pageIndex,errorHandler)))
    }

    /**
     * The caller builds the entire body. No username is added here, so params must already hold
     * every field the checkout endpoint reads. RedeemCartRequest stores this same map instance
     * rather than a copy, so changes the caller makes to it afterwards also change what a retry
     * sends.
     */
    fun redeemRewardsCart(
        params: HashMap<String, Any>,
        apiCallback: ResponseListener<BaseDataResponse<RewardsRedeemCartResponse>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsRedeemCartResponse>>? = apiService?.gotoRewardsCheckout(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RedeemCartCallback(RedeemCartRequest(apiCallback,this,params,errorHandler)))
    }

    /**
     * The parameter is named itemId but is posted under the key id. RewardsRedeemDetailsCall keeps
     * the value for its own use.
     */
    fun getRedeemDetails(
        apiCallback: ResponseListener<RewardsRedeemDetailsData>,
        itemId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsRedeemDetailsData>>? = apiService?.getRedeemDetails(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsRedeemDetailsCallback(RewardsRedeemDetailsCall(apiCallback,this,itemId,errorHandler)))
    }

    /**
     * Filters by both categoryID and status and pages at 10 rows. RewardsRedeemListRequest takes
     * pageIndex first and categoryId, statusId last, so its argument order differs from this
     * method's parameter order.
     */
    fun getRedeemedRewards(
        categoryId: String,
        statusId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsRedeemData>>
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        params["status"] = statusId
        params["pageindex"] = pageIndex
        params["pageSize"] = 10
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsRedeemData>>>? = apiService?.getRedeemedRewards(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsRedeemListCallback(RewardsRedeemListRequest(pageIndex,apiCallback,this,errorHandler,categoryId,statusId)))
    }

    /**
     * Expects a bare String payload. The UiCallback is reached through StringResultRequest, which
     * also receives itemId.
     */
    fun getItemDescription(
        apiCallback: UiCallback,
        itemId: String
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<String>>? = apiService?.getItemDescription(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(StringResponseCallback(StringResultRequest(apiCallback,this,itemId,errorHandler)))
    }

    /**
     * Sends the same body as addToRewardsCart (username, itemid, qty) but to updateRewardsCartQty
     * on CartApi. The reply is handled by RewardsObjectCallback and RewardsObjectRequest instead
     * of the add-to-cart pair.
     */
    fun updateRewardsCartQty(
        itemId: String,
        qty: Int,
        apiCallback: UiCallback
    ) {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        params["qty"] = qty
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<Any>>? = apiService?.updateRewardsCartQty(
            bearerToken,
            toJsonRequestBody(params)
        )
        call?.enqueue(RewardsObjectCallback(RewardsObjectRequest(apiCallback,this,itemId,qty,errorHandler)))
    }
    /**
     * Adapts a Retrofit callback whose payload is ignored to ApiCallback. It reports an outcome in
     * one of four ways: onSuccess, onError with the parsed error body, reportError, or
     * reportError.
     */
    class VoidResponseCallback(
        private val callback: ApiCallback<Any, Any>
    ) : Callback<BaseDataResponse<Any>> {
        /**
         * Retrofit calls this once per completed HTTP exchange, whatever the status. The branch is
         * chosen from the raw status code rather than from Response.isSuccessful.
         */
        override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
            // Codes inside the success range count as success, anything else as an HTTP error
            val result: ApiResult<BaseDataResponse<Any>> = try {
                // The try surrounds result construction, so an exception thrown while building
                // SuccessResult or HttpErrorResult becomes an ExceptionResult. That outcome ends
                // in reportError() instead of propagating out of onResponse.
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        // Whatever the success payload type, the error body is parsed as
                        // BaseErrorResponse, and onError receives the HTTP status code together
                        // with that parsed object.
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken14().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        // A parse failure is logged and turned into reportError(), so it is
                        // kept apart from a server error that did parse.
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        /**
         * Retrofit calls this for a transport failure, or when building the request or processing
         * the response threw. result is always an ExceptionResult, so only the last branch runs
         * and the listener sees reportError(). The throwable is neither logged nor passed on here.
         */
        override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken142().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Connects the order list call to OrderListRequest. A code in ApiResults.successRange goes to
     * onSuccess, any other code to onError with the parsed BaseErrorResponse, and a thrown
     * exception or an unparsable error body to reportError().
     */
    class OrderListCallback(
        private val callback: ApiCallback<Any, Any>
    ) : Callback<BaseDataResponse<ArrayList<OrderData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<OrderData>>>, response: Response<BaseDataResponse<ArrayList<OrderData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderData>>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        // OkHttp's ResponseBody.string() consumes the body, so the error text can
                        // be read only once. It is read directly inside the parse call and not
                        // kept anywhere.
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken112().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        /**
         * Every failure reported here ends in reportError(), because an ExceptionResult cannot
         * match the success or HTTP-error arms.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<OrderData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderData>>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken113().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Holds what getOrders needs to send the same page again: status carries the categoryId
     * argument and page carries the pageIndex. The UserRepository is only passed to the
     * ResponseCallback constructor and is not kept as a field here.
     */
    class OrderListRequest(
        private val listener: ResponseListener<ArrayList<OrderData>>,
        private val repository: OrderRewardsRepository,
        private val status: String,
        private val page: Int,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<OrderData>>, BaseErrorResponse>(accountService) {
        /**
         * The retry goes back through the repository, so it checks connectivity and reads the
         * token again. If the device is offline at that moment, the dialog shows and this listener
         * hears nothing.
         */
        override fun onRetry() {
            repository.getOrders(status, page, listener)
        }

        /**
         * Error text goes to showError, while onCsRequired below sends its text to showMessage, so
         * the screen can present the two kinds of message differently.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Only resultset is handed to the listener; any other field of the BaseDataResponse
         * wrapper stops here.
         */
        override fun onResult(responseData: BaseDataResponse<ArrayList<OrderData>>) {
            listener.onResult(responseData.resultset)
        }
    }

    /**
     * Sorts the category list reply the same three ways as OrderListCallback. Only the payload
     * type and the error type token given to Gson differ.
     */
    class OrderCategoriesCallback(
        private val callback: ApiCallback<Any, Any>
    ) : Callback<BaseDataResponse<ArrayList<OrderCategory>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<OrderCategory>>>, response: Response<BaseDataResponse<ArrayList<OrderCategory>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderCategory>>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken110().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<OrderCategory>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderCategory>>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken111().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Has no call arguments to store, so onRetry asks again for the full category list with the
     * same listener.
     */
    class OrderCategoriesRequest(
        private val listener: ResponseListener<ArrayList<OrderCategory>>,
        private val repository: OrderRewardsRepository,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<OrderCategory>>, BaseErrorResponse>(accountService) {
        override fun onRetry() {
            repository.getOrderCategories(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<OrderCategory>>) {
            listener.onResult(responseData.resultset)
        }
    }

    /**
     * Sorts the invoice detail reply into onSuccess, onError with the parsed BaseErrorResponse, or
     * reportError() for exceptions and unreadable error bodies.
     */
    class InvoiceDetailCallback(
        private val callback: ApiCallback<Any, Any>
    ) : Callback<BaseDataResponse<InvoiceDetailData>> {
        override fun onResponse(call: Call<BaseDataResponse<InvoiceDetailData>>, response: Response<BaseDataResponse<InvoiceDetailData>>) {
            val result: ApiResult<BaseDataResponse<InvoiceDetailData>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken102().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        /**
         * A failure here always becomes reportError(); the invoice id and dates are not reported,
         * because only InvoiceDetailRequest holds them.
         */
        override fun onFailure(call: Call<BaseDataResponse<InvoiceDetailData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<InvoiceDetailData>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), ErrorResponseTypeToken103().type)
                        callback.onError(result.code, errorData)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        callback.reportError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Stores invoiceId, dateFrom and dateTo so that onRetry can rebuild the identical request.
     */
    class InvoiceDetailRequest(
        private val listener: ResponseListener<InvoiceDetailData>,
        private val repository: OrderRewardsRepository,
        private val invoiceId: String,
        private val dateFrom: String,
        private val dateTo: String,
        accountService: UserRepository
    ) : ResponseCallback<BaseDataResponse<InvoiceDetailData>, BaseErrorResponse>(accountService) {
        override fun onRetry() {
            // The retry resends the stored invoice id and date range; getInvoiceDetail reads the
            // token again.
            repository.getInvoiceDetail(invoiceId, dateFrom, dateTo, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Passes only resultset on, so the listener gets InvoiceDetailData and never sees the
         * wrapper.
         */
        override fun onResult(responseData: BaseDataResponse<InvoiceDetailData>) {
            listener.onResult(responseData.resultset)
        }
    }
    /**
     * Differs from the callbacks above in three ways. Success is tested against
     * ApiResults.successCodes instead of successRange. The error type comes from an inline Gson
     * TypeToken. An exception outcome calls onFinish() instead of reportError().
     */
    class RewardsStatusCallback(
        request: RewardsStatusRequest
    ) : Callback<BaseDataResponse<ArrayList<RewardsStatusData>>> {
        /**
         * The request is held only through its ApiCallback type, so this class depends only on
         * onSuccess, onError, reportError and onFinish.
         */
        private val callback: ApiCallback<Any, Any> = request

        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<RewardsStatusData>>>,
            response: Response<BaseDataResponse<ArrayList<RewardsStatusData>>>
        ) {
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsStatusData>>> = try {
                // Membership in ApiResults.successCodes decides success. Any status not contained
                // in successCodes is handled as an HTTP error and goes through the error-body
                // parse.
                if (response.raw().code in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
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
                    // malformed body throws, is logged, and the caller still gets reportError.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), object :
                        TypeToken<BaseErrorResponse>() {}.type))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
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
                    callback.reportError()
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
     * Keeps no call arguments, because getRewardsStatuses takes none; a retry sends the
     * header-only request again with the same listener.
     */
    class RewardsStatusRequest(
        private val listener: ResponseListener<ArrayList<RewardsStatusData>>,
        private val repository: OrderRewardsRepository,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<RewardsStatusData>>, BaseErrorResponse>(
        userRepository
    ) {
        override fun onRetry() {
            repository.getRewardsStatuses(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsStatusData>>) {
            listener.onResult(responseData.resultset)
        }
    }


    /**
     * Uses the same successCodes test, inline TypeToken and onFinish-on-exception handling as
     * RewardsStatusCallback, typed for RewardsMainInfoResponse.
     */
    class RewardsMainInfoCallback(
        request: RewardsMainInfoRequest
    ) : Callback<BaseDataResponse<RewardsMainInfoResponse>> {
        /**
         * The assignment relies on RewardsMainInfoRequest being an ApiCallback<Any, Any> through
         * ResponseCallback. This class reaches the request only through that interface and never
         * calls its onRetry or listener methods directly.
         */
        private val callback: ApiCallback<Any, Any> = request

        override fun onResponse(
            call: Call<BaseDataResponse<RewardsMainInfoResponse>>,
            response: Response<BaseDataResponse<RewardsMainInfoResponse>>
        ) {
            val result: ApiResult<BaseDataResponse<RewardsMainInfoResponse>> = try {
                if (response.raw().code in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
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
                    // A malformed error body makes fromJson throw, so the failure is logged here
                    // and reportError() runs in place of onError.
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<RewardsMainInfoResponse>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<RewardsMainInfoResponse>> = ExceptionResult(t)

            // Since the result was built from the throwable, this ends in onFinish(), the same as
            // an exception raised in onResponse.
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
                    callback.reportError()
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
     * Has no arguments to store; the listener gets the RewardsMainInfoResponse taken from
     * resultset.
     */
    class RewardsMainInfoRequest(
        private val listener: ResponseListener<RewardsMainInfoResponse>,
        private val repository: OrderRewardsRepository,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<RewardsMainInfoResponse>, BaseErrorResponse>(
        userRepository
    ) {
        override fun onRetry() {
            repository.getRewardsMainInfo(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<RewardsMainInfoResponse>) {
            listener.onResult(responseData.resultset)
        }
    }


    /**
     * Sorts the point-log page reply the same way as RewardsStatusCallback: successCodes for
     * success, a parsed BaseErrorResponse for HTTP errors, and onFinish() for exceptions.
     */
    class RewardsPointLogCallback(
        request: RewardsPointLogRequest
    ) : Callback<BaseDataResponse<ArrayList<RewardsPointLogData>>> {
        private val callback: ApiCallback<Any, Any> = request

        override fun onResponse(
            call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>,
            response: Response<BaseDataResponse<ArrayList<RewardsPointLogData>>>
        ) {
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsPointLogData>>> = try {
                // The success test reads response.raw().code, the status line of the underlying
                // response, and does not look at the body.
                if (response.raw().code in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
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
                    callback.reportError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<ArrayList<RewardsPointLogData>>> = ExceptionResult(t)

            // A transport failure reaches only the ExceptionResult arm, so the request object gets
            // onFinish() without an error code.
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
                    callback.reportError()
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
     * page is the pageIndex given to getRewardsPointLog. onRetry sends it back, so the same page
     * of 10 is fetched again rather than page 0.
     */
    class RewardsPointLogRequest(
        private val listener: ResponseListener<ArrayList<RewardsPointLogData>>,
        private val repository: OrderRewardsRepository,
        private val page: Int,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<ArrayList<RewardsPointLogData>>, BaseErrorResponse>(
        userRepository
    ) {
        override fun onRetry() {
            repository.getRewardsPointLog(page, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsPointLogData>>) {
            listener.onResult(responseData.resultset)
        }
    }

    /**
     * Sorts the checkout reply with the successCodes test; an HTTP error carries its parsed
     * BaseErrorResponse to RedeemCartRequest through onError.
     */
    class RedeemCartCallback(
        request: RedeemCartRequest
    ) : Callback<BaseDataResponse<RewardsRedeemCartResponse>> {
        private val callback: ApiCallback<Any, Any> = request

        override fun onResponse(
            call: Call<BaseDataResponse<RewardsRedeemCartResponse>>,
            response: Response<BaseDataResponse<RewardsRedeemCartResponse>>
        ) {
            val result: ApiResult<BaseDataResponse<RewardsRedeemCartResponse>> = try {
                if (response.raw().code in ApiResults.successCodes) SuccessResult(response) else HttpErrorResult(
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
                    callback.reportError()
                }
                is ExceptionResult -> if (result.exception is Exception) {
                    callback.onFinish()
                } else {
                    callback.onFinish()
                }
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<RewardsRedeemCartResponse>>, t: Throwable) {
            // A failed call is always handled as an exception result
            val result: ApiResult<BaseDataResponse<RewardsRedeemCartResponse>> = ExceptionResult(t)

            // A transport failure during checkout always takes the ExceptionResult arm and so ends
            // in onFinish().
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
                    callback.reportError()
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
     * Keeps the params map exactly as the caller passed it to redeemRewardsCart, so a retry posts
     * the map's current contents with a freshly read token.
     */
    class RedeemCartRequest(
        private val listener: ResponseListener<BaseDataResponse<RewardsRedeemCartResponse>>,
        private val repository: OrderRewardsRepository,
        private val params: HashMap<String, Any>,
        userRepository: UserRepository
    ) : ResponseCallback<BaseDataResponse<RewardsRedeemCartResponse>, BaseErrorResponse>(
        userRepository
    ) {
        /**
         * Goes back through redeemRewardsCart, which runs the connectivity check again before
         * anything is sent.
         */
        override fun onRetry() {
            repository.redeemRewardsCart(params, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Unlike the other request classes here, the listener receives the whole BaseDataResponse
         * rather than its resultset, so it can read any other field the wrapper carries.
         */
        override fun onResult(responseData: BaseDataResponse<RewardsRedeemCartResponse>) {
            listener.onResult(responseData)
        }
    }

}
