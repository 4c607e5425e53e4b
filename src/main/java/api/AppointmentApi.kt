/*
 * Declares the appointment endpoints as a Retrofit interface. Each method maps one POST path under
 * appointment/, relative to the base URL the Retrofit instance was built with. It returns a Call
 * that has not run yet, and the converter parses its reply into BaseDataResponse around the named
 * data type. Callers pass the whole Authorization header value and a ready-made request body;
 * nothing here builds JSON or adds a prefix. A Call runs once, so a retry needs clone() or a fresh
 * call.
 */
package api

import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.network.model.AddApptTimeSlotData
import com.peltator.cuckoo.network.model.ApptCancelReasonData
import com.peltator.cuckoo.network.model.ApptDetailCardData
import com.peltator.cuckoo.network.model.ApptDetailData
import com.peltator.cuckoo.network.model.ApptDetailNotAvailableData
import com.peltator.cuckoo.network.model.ApptGeneralData
import com.peltator.cuckoo.network.model.WkGeneralData
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The appointment calls of [app.network.callbacks.AppointmentRepository], named as it calls them.
 */
interface AppointmentApi {

    @POST("appointment/addApptDetail")
    fun addApptDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<AddApptDetailResponse>>

    @POST("appointment/daySlots")
    fun daySlots(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddApptDaySlotData>>>

    @POST("appointment/timeSlots")
    fun timeSlots(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<AddApptTimeSlotData>>>

    /**
     * Reschedule answers with an ApptDetailCardData, not the ApptDetailData that apptDetail
     * returns, so a caller showing the full detail page has no full detail from this reply.
     */
    @POST("appointment/reschedule")
    fun reschedule(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ApptDetailCardData>>

    @POST("appointment/apptDetail")
    fun apptDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ApptDetailData>>

    /**
     * The data part of cancel is a plain String, so this reply does not return the changed
     * appointment.
     */
    @POST("appointment/cancel")
    fun cancel(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<String>>

    @POST("appointment/cancelReasons")
    fun cancelReasons(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<ApptCancelReasonData>>>

    @POST("appointment/apptList")
    fun apptList(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<ApptGeneralData>>>

    @POST("appointment/notAvailableDetail")
    fun notAvailableDetail(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ApptDetailNotAvailableData>>

    @POST("appointment/workingDays")
    fun workingDays(@Header("Authorization") bearer: String, @Body body: RequestBody): Call<BaseDataResponse<ArrayList<WkGeneralData>>>
}
