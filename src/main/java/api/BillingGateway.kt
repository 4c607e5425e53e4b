/*
 * Declares the billing endpoints as Retrofit POST calls relative to the base URL. Each takes the
 * full Authorization header value and a prebuilt body, and returns a Call that has not run yet,
 * parsed into BaseDataResponse around the named type.
 */
package api

import com.peltator.cuckoo.network.model.BillingCategoryData
import com.peltator.cuckoo.network.model.BillingDetailData
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The billing calls of [app.network.callbacks.BillingRepository], named as it calls them.
 */
interface BillingGateway {

    @POST("billing/getCategories")
    fun getCategories(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<BillingCategoryData>>>

    @POST("billing/getBillingDetail")
    fun getBillingDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<BillingDetailData>>

    /**
     * The summary parses into the same BillingDetailData as getBillingDetail, so a field change in
     * that model affects both replies.
     */
    @POST("billing/getBillingSummary")
    fun getBillingSummary(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<BillingDetailData>>

    @POST("billing/getBillingsByCategory")
    fun getBillingsByCategory(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<BillingGeneralData>>>

    /**
     * The data part is a plain String, so success carries no updated bills.
     */
    @POST("billing/submitBillingIds")
    fun submitBillingIds(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>
}
