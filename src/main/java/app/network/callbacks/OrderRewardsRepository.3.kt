package app.network.callbacks

import app.callback.ResponseListener
import app.callback.UiCallback
import app.di.AppComponent
import app.network.api.ApiService
import com.lanvafen.core.network.BaseRepository
import com.lanvafen.core.network.isNetworkAvailable
import com.peltator.cuckoo.base.MyApplication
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
import com.peltator.cuckoo.network.modelresponse.RewardsCartListResponse
import com.peltator.cuckoo.network.modelresponse.RewardsMainInfoResponse
import com.peltator.cuckoo.network.modelresponse.RewardsRedeemCartResponse
import javax.inject.Inject
import retrofit2.Call

/**
 * Every public method follows the same order: check the network, build the JSON params, read the
 * stored access token, then enqueue. When offline, the dialog is shown and the method returns
 * without touching apiCallback, so callers get no callback at all in that case. When apiService is
 * null, call is null and enqueue is skipped, which also leaves apiCallback silent.
 */
class OrderRewardsRepository @Inject constructor(private val errorHandler: UserRepository?, private val apiService: ApiService?) :
    BaseRepository() {

    fun getInvoiceDetail(
        invoiceId: String,
        dateFrom: String,
        dateTo: String,
        apiCallback: ResponseListener<InvoiceDetailData>
    ) {
        // The network check comes before any params or token are read, so nothing is built and no
        // request object exists when offline.
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        // Absent user data still sends the username key rather than leaving it out, because
        // orEmpty replaces a null username.
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = invoiceId
        params["dateFrom"] = dateFrom
        params["dateTo"] = dateTo
        // A missing stored token does not stop the request; orEmpty keeps the header string
        // non-null and the call is still made.
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<InvoiceDetailData>>? = apiService?.i(
            bearerToken,
            params.toJsonRequestBody()
        )
        // The repository reference is held in a named local before the object expression, so the
        // request holder gets the repository next to the original arguments.
        val outerThis = this
        // The empty object body only instantiates InvoiceDetailCallback; all handling lives in
        // that class and in InvoiceDetailRequest, which also gets the invoice id and date range.
        call?.enqueue(object : InvoiceDetailCallback(InvoiceDetailRequest(apiCallback,outerThis,invoiceId,dateFrom,dateTo,errorHandler)) {})
    }

    fun getOrderCategories(apiCallback: ResponseListener<ArrayList<OrderCategory>>) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<OrderCategory>>>? = apiService?.j(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : OrderCategoriesCallback(OrderCategoriesRequest(apiCallback,outerThis,errorHandler)) {})
    }

    fun getOrderDetail(
        apiCallback: ResponseListener<OrderDetailMainData>,
        orderId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<OrderDetailMainData>>? =
            apiService?.c(bearerToken, params.toJsonRequestBody())
        val outerThis = this
        call?.enqueue(object : OrderDetailResponseCallback2(OrderDetailService(apiCallback,outerThis,orderId,errorHandler)) {})
    }

    fun getOrderInnerDetail(
        apiCallback: ResponseListener<OrderInnerDetailData>,
        orderId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<OrderInnerDetailData>>? =
            apiService?.m(bearerToken, params.toJsonRequestBody())
        val outerThis = this
        call?.enqueue(object : OrderInnerDetailCallback(OrderInnerDetailRequest(apiCallback,outerThis,orderId,errorHandler)) {})
    }

    fun getOrders(
        categoryId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<OrderData>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        // Orders are paged 10 at a time. The page number comes from the caller, and the same
        // pageIndex is passed to OrderListRequest along with categoryId.
        params["pageSize"] = 10
        // Key spellings such as pageindex, pageSize, categoryID and itemid differ in case from one
        // another and are sent exactly as written, so keep each spelling as it is when adding or
        // editing a field.
        params["pageindex"] = pageIndex
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<OrderData>>>? = apiService?.q(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : OrderListCallback(OrderListRequest(apiCallback,outerThis,categoryId,pageIndex,errorHandler)) {})
    }

    fun getOrderItemDetail(
        apiCallback: ResponseListener<OrderInnerDetailData>,
        orderId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = orderId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // This takes the same id and username as getOrderInnerDetail and yields the same data
        // type, but it goes to a different endpoint and uses a different callback and request
        // class.
        val call: Call<BaseDataResponse<OrderInnerDetailData>>? = apiService?.a(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : OrderDetailResponseCallback(OrderInnerDetailCall(apiCallback,outerThis,orderId,errorHandler)) {})
    }

    fun addToRewardsCart(
        itemId: String,
        qty: Int,
        apiCallback: UiCallback
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        params["qty"] = qty
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // The response payload is typed Any?, so only success or failure reaches the UiCallback,
        // not data.
        val call: Call<BaseDataResponse<Any?>>? = apiService?.n(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : VoidResponseCallback(ItemActionCallback(apiCallback,outerThis,itemId,qty,errorHandler)) {})
    }

    fun getRewardsBanners(
        apiCallback: ResponseListener<ArrayList<RewardsBanner>>,
        categoryId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        // Banners are fetched in one request at pageindex 0 with pageSize 100, and no later page
        // is ever asked for here, so at most 100 banners come back per category.
        params["pageindex"] = 0
        params["pageSize"] = 100
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>? = apiService?.p(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsBannerCallback(RewardsBannerRequest(apiCallback,outerThis,categoryId,errorHandler)) {})
    }

    fun getRewardsCart(apiCallback: ResponseListener<RewardsCartListResponse>) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsCartListResponse>>? = apiService?.f(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        // The cart request body holds only the username, so the cart returned is the one for the
        // stored user.
        call?.enqueue(object : CartListCallback(CartListRequest(apiCallback,outerThis,errorHandler)) {})
    }

    fun getRewardsCategories(
        apiCallback: ResponseListener<ArrayList<RewardsCategory>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsCategory>>>? = apiService?.k(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : CategoriesCallback(CategoriesRequest(apiCallback,outerThis,errorHandler)) {})
    }

    fun getRewardsItemDetail(
        apiCallback: ResponseListener<RewardsData>,
        itemId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsData>>? = apiService?.o(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        // The item id is passed to RewardsRequestCallback as well as in the body.
        call?.enqueue(object : RewardsCallback(RewardsRequestCallback(apiCallback,outerThis,itemId,errorHandler)) {})
    }

    fun getRewardsItems(
        categoryId: String,
        bannerId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsData>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        params["pageindex"] = pageIndex
        // Reward items use a page size of 100, unlike the lists of orders, point log and redeemed
        // rewards, which use 10.
        params["pageSize"] = 100
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsBanner>>>? = apiService?.b(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        // bannerId is only passed to BannerItemsRequest and is not put in the request body; the
        // body carries categoryID, pageindex and pageSize.
        call?.enqueue(object : BannersCallback(BannerItemsRequest(pageIndex,apiCallback,outerThis,errorHandler,bannerId,categoryId)) {})
    }

    fun getRewardsStatuses(apiCallback: ResponseListener<ArrayList<RewardsStatusData>>) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }

        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // This endpoint takes only the bearer header and no JSON body, so neither username nor any
        // filter is sent.
        val call: Call<BaseDataResponse<ArrayList<RewardsStatusData>>>? = apiService?.d(
            bearerToken
        )
        val outerThis = this
        call?.enqueue(object : RewardsStatusCallback(RewardsStatusRequest(apiCallback,outerThis,errorHandler)) {})
    }

    fun getRewardsMainInfo(apiCallback: ResponseListener<RewardsMainInfoResponse>) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsMainInfoResponse>>? = apiService?.s(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsMainInfoCallback(RewardsMainInfoRequest(apiCallback,outerThis,errorHandler)) {})
    }

    fun getRewardsPointLog(
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsPointLogData>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        // Point log pages hold 10 entries, and pageIndex is taken from the caller unchanged.
        params["pageindex"] = pageIndex
        params["pageSize"] = 10
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>? = apiService?.l(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsPointLogCallback(RewardsPointLogRequest(apiCallback,outerThis,pageIndex,errorHandler)) {})
    }

    fun redeemRewardsCart(
        params: HashMap<String, Any>,
        apiCallback: ResponseListener<BaseDataResponse<RewardsRedeemCartResponse>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // The caller's map is the whole request body. Unlike every other method here, no username
        // is added, so the caller must put every field the endpoint needs into params. The same
        // map is also handed to RedeemCartRequest.
        val call: Call<BaseDataResponse<RewardsRedeemCartResponse>>? = apiService?.r(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        // RedeemCartRequest receives the full params map, while the other request holders receive
        // only the individual arguments.
        call?.enqueue(object : RedeemCartCallback(RedeemCartRequest(apiCallback,outerThis,params,errorHandler)) {})
    }

    fun getRedeemDetails(
        apiCallback: ResponseListener<RewardsRedeemDetailsData>,
        itemId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<RewardsRedeemDetailsData>>? = apiService?.e(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsRedeemDetailsCallback(RewardsRedeemDetailsCall(apiCallback,outerThis,itemId,errorHandler)) {})
    }

    fun getRedeemedRewards(
        categoryId: String,
        statusId: String,
        pageIndex: Int,
        apiCallback: ResponseListener<ArrayList<RewardsRedeemData>>
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["categoryID"] = categoryId
        params["status"] = statusId
        // Redeemed rewards are filtered by both categoryID and status and paged 10 at a time. The
        // request holder gets pageIndex, categoryId and statusId so the callback can tell pages
        // and filters apart.
        params["pageindex"] = pageIndex
        params["pageSize"] = 10
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        val call: Call<BaseDataResponse<ArrayList<RewardsRedeemData>>>? = apiService?.t(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsRedeemListCallback(RewardsRedeemListRequest(pageIndex,apiCallback,outerThis,errorHandler,categoryId,statusId)) {})
    }

    fun getItemDescription(
        apiCallback: UiCallback,
        itemId: String
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["id"] = itemId
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // The payload is a plain String, reported through a UiCallback rather than a typed
        // ResponseListener.
        val call: Call<BaseDataResponse<String>>? = apiService?.h(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : StringResponseCallback(StringResultRequest(apiCallback,outerThis,itemId,errorHandler)) {})
    }

    fun updateRewardsCartQty(
        itemId: String,
        qty: Int,
        apiCallback: UiCallback
    ) {
        if (!isNetworkAvailable(MyApplication.getInstance())) {
            MyApplication.getInstance().showNoInternetDialog()
            return
        }
        val params: HashMap<String, Any?> = hashMapOf()
        params["username"] = AppComponent.getInstance().UserData().getUserData()?.username.orEmpty()
        params["itemid"] = itemId
        params["qty"] = qty
        val bearerToken = "Bearer " + AppComponent.getInstance().UserData().sharedPreferences.getString("accessToken", null).orEmpty()
        // This has the same body shape as addToRewardsCart (username, itemid, qty as an Int) but
        // goes to a different endpoint with its own callback class.
        val call: Call<BaseDataResponse<Any?>>? = apiService?.g(
            bearerToken,
            params.toJsonRequestBody()
        )
        val outerThis = this
        call?.enqueue(object : RewardsObjectCallback(RewardsObjectRequest(apiCallback,outerThis,itemId,qty,errorHandler)) {})
    }
}
