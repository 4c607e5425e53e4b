/*
 * Declares the orders, rewards, cart and redemption endpoints as a Retrofit interface. Each method
 * maps one POST path under cart/, relative to the base URL. It returns a Call that has not run
 * yet, and the converter parses it into BaseDataResponse around the named type. The Authorization
 * parameter is used as the whole header value, and the RequestBody is sent as the caller built it.
 * The method names are the ones OrderRewardsRepository calls, so renaming one here means renaming
 * it there too.
 */
package api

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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The orders, rewards, cart and redemption calls of [app.network.callbacks.OrderRewardsRepository].
 * (The same service was also written as ApiCartService and app.network.api.ApiService, whose
 * methods a..t are these, in this order: a getOrderItemDetail, b getRewardsItems, c getOrderDetail,
 * d getRewardsStatuses, e getRedeemDetails, f getRewardsCart, g updateRewardsCartQty,
 * h getItemDescription, i getInvoiceDetail, j getOrderCategories, k getRewardsCategories,
 * l getRewardsPointLogs, m getOrderInnerDetail, n addToRewardsCart, o getRewardsItemDetail,
 * p getRewardsBanners, q getOrders, r gotoRewardsCheckout, s getRewardsMainInfo,
 * t getRedeemedRewards.)
 */
interface CartApi {

    /**
     * Shares OrderInnerDetailData with getOrderInnerDetail, so that one model's fields have to fit
     * both replies.
     */
    @POST("cart/getOrderItemDetail")
    fun getOrderItemDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<OrderInnerDetailData>>

    /**
     * Parses into the same RewardsBanner list type as getRewardsBanners.
     */
    @POST("cart/getRewardsItems")
    fun getRewardsItems(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<RewardsBanner>>>

    @POST("cart/getOrderDetail")
    fun getOrderDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<OrderDetailMainData>>

    @POST("cart/getRewardsStatuses")
    fun getRewardsStatuses(@Header("Authorization") bearer: String): Call<BaseDataResponse<ArrayList<RewardsStatusData>>>

    @POST("cart/getRedeemDetails")
    fun getRedeemDetails(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<RewardsRedeemDetailsData>>

    @POST("cart/getRewardsCart")
    fun getRewardsCart(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<RewardsCartListResponse>>

    /**
     * The data part is left untyped as Any, as it is for addToRewardsCart; the typed cart contents
     * come only from getRewardsCart's RewardsCartListResponse.
     */
    @POST("cart/updateRewardsCartQty")
    fun updateRewardsCartQty(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    /**
     * The data part is a plain String; no item model comes back.
     */
    @POST("cart/getItemDescription")
    fun getItemDescription(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    @POST("cart/getInvoiceDetail")
    fun getInvoiceDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<InvoiceDetailData>>

    @POST("cart/getOrderCategories")
    fun getOrderCategories(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<OrderCategory>>>

    @POST("cart/getRewardsCategories")
    fun getRewardsCategories(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<RewardsCategory>>>

    @POST("cart/getRewardsPointLogs")
    fun getRewardsPointLogs(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<RewardsPointLogData>>>

    @POST("cart/getOrderInnerDetail")
    fun getOrderInnerDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<OrderInnerDetailData>>

    @POST("cart/addToRewardsCart")
    fun addToRewardsCart(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    /**
     * The detail of one item parses into RewardsData, whereas the item and banner lists use
     * RewardsBanner.
     */
    @POST("cart/getRewardsItemDetail")
    fun getRewardsItemDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<RewardsData>>

    @POST("cart/getRewardsBanners")
    fun getRewardsBanners(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<RewardsBanner>>>

    @POST("cart/getOrders")
    fun getOrders(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<OrderData>>>

    /**
     * Checkout returns RewardsRedeemCartResponse, a type separate from RewardsCartListResponse
     * used for the cart listing, so the two replies are parsed and changed independently.
     */
    @POST("cart/gotoRewardsCheckout")
    fun gotoRewardsCheckout(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<RewardsRedeemCartResponse>>

    @POST("cart/getRewardsMainInfo")
    fun getRewardsMainInfo(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<RewardsMainInfoResponse>>

    /**
     * Redeemed rewards come back as a RewardsRedeemData list; the view of a single redemption uses
     * RewardsRedeemDetailsData from getRedeemDetails.
     */
    @POST("cart/getRedeemedRewards")
    fun getRedeemedRewards(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<RewardsRedeemData>>>
}
