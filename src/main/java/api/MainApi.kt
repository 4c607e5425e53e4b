/*
 * Declares the start-up, home banner, address look-up and settings endpoints as Retrofit POST
 * calls under main/, relative to the base URL. Each takes the whole Authorization header value and
 * a body built by the caller. It returns a Call that has not run yet, parsed into BaseDataResponse
 * around the named type. A Call runs only once, so a retry uses clone() or a new call.
 */
package api

import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressCountryData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.network.model.SplashBannerData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.LoginBannerResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The general calls of [app.network.callbacks.MainRepository]: start-up data, home banners,
 * address look-ups and settings links.
 */
interface MainApi {

    /**
     * The options come back as bare strings with no field names, so callers tell them apart only
     * by their text or position.
     */
    @POST("main/getOptionList")
    fun getOptionList(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<String>>>

    /**
     * The only call here whose data is a response wrapper type, LoginBannerResponse, rather than a
     * list of network.model items.
     */
    @POST("main/getLoginBanner")
    fun getLoginBanner(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<LoginBannerResponse>>

    @POST("main/getSplashBanners")
    fun getSplashBanners(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<SplashBannerData>>>

    @POST("main/getHomeBannerCategories")
    fun getHomeBannerCategories(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<HomeBannerCategory>>>

    @POST("main/getHomeBanners")
    fun getHomeBanners(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<HomeBannerData>>>

    /**
     * The four address calls each return a list type for their own level (countries, states,
     * postcodes, areas). Which parent a list belongs to is decided only by the body the caller
     * builds.
     */
    @POST("main/getAddressCountries")
    fun getAddressCountries(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddressCountryData>>>

    @POST("main/getAddressStates")
    fun getAddressStates(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddressStateData>>>

    @POST("main/getAddressPostcodes")
    fun getAddressPostcodes(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddressPostcodeData>>>

    @POST("main/getAddressAreas")
    fun getAddressAreas(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddressAreaData>>>

    @POST("main/getSettingsLinksByUser")
    fun getSettingsLinksByUser(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<SettingsLinkData>>>
}
