/*
 * Declares the account endpoints as a Retrofit interface: token, device registration, login and
 * sign-up, verification and password reset, security questions, profile, notifications and
 * addresses. Each method maps one POST path under user/, relative to the base URL, and returns a
 * Call that has not run yet for the converter to parse. The Authorization parameter is used
 * verbatim as the header value. A Call runs only once, so a retry uses clone() or a new call.
 */
package api

import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.network.model.UserGeneralData
import com.peltator.cuckoo.network.model.UserProfileData
import com.peltator.cuckoo.network.modelresponse.AccessTokenResponse
import com.peltator.cuckoo.network.modelresponse.AddressListResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import com.peltator.cuckoo.network.modelresponse.SecurityQuestionListResponse
import com.peltator.cuckoo.network.modelresponse.UserRegisterResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The account calls of [app.network.callbacks.UserRepository]. Every call but the token fetch
 * carries "Authorization: Bearer <accessToken>"; bodies are JSON objects built by the repository.
 */
interface UserApi {

    /**
     * Parses straight into AccessTokenResponse, not BaseDataResponse, so a change to the common
     * wrapper does not reach this reply.
     */
    @POST("user/getAccessToken")
    fun getAccessToken(@Body body: RequestBody): Call<AccessTokenResponse>

    @POST("user/registerDevice")
    fun registerDevice(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<UserGeneralData>>

    @POST("user/logout")
    fun logout(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    /**
     * preLogin returns PreLoginResponseData and login only a String data part. signIn returns the
     * same UserGeneralData that registerDevice returns.
     */
    @POST("user/preLogin")
    fun preLogin(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<PreLoginResponseData>>

    @POST("user/login")
    fun login(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    @POST("user/signIn")
    fun signIn(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<UserGeneralData>>

    @POST("user/register")
    fun register(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<UserRegisterResponse>>

    /**
     * This call and the reset, security-answer, profile-update and address-save calls below leave
     * the data part as Any, so callers get no typed result from them.
     */
    @POST("user/sendVerificationCode")
    fun sendVerificationCode(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/verifyAuthCode")
    fun verifyAuthCode(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/requestResetCode")
    fun requestResetCode(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/resetPassword")
    fun resetPassword(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/getSecurityQuestions")
    fun getSecurityQuestions(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<SecurityQuestionListResponse>>

    @POST("user/submitSecurityAnswers")
    fun submitSecurityAnswers(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/getUserProfile")
    fun getUserProfile(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<UserProfileData>>

    @POST("user/updateProfile")
    fun updateProfile(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @Multipart
    @POST("user/uploadProfilePic")
    fun uploadProfilePic(@Header("Authorization") bearer: String, @Part("username") username: RequestBody, @Part file: MultipartBody.Part): Call<BaseDataResponse<Any>>

    @POST("user/getNotifications")
    fun getNotifications(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<NotificationData>>>

    @POST("user/getNotificationDetail")
    fun getNotificationDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<NotificationDetailData>>

    /**
     * updateNotification and updateNotifications both answer with a String data part; they differ
     * only by path and by the body the caller builds.
     */
    @POST("user/updateNotification")
    fun updateNotification(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    @POST("user/updateNotifications")
    fun updateNotifications(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    /**
     * The address list is wrapped in AddressListResponse, while a single address comes back as
     * AddressSubData from getAddressDetail.
     */
    @POST("user/getAddressList")
    fun getAddressList(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<AddressListResponse>>

    @POST("user/getAddressDetail")
    fun getAddressDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<AddressSubData>>

    /**
     * saveAddress and submitAddress have the same signature but different paths, so swapping them
     * still compiles while calling the other endpoint.
     */
    @POST("user/saveAddress")
    fun saveAddress(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>

    @POST("user/submitAddress")
    fun submitAddress(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<Any>>
}
