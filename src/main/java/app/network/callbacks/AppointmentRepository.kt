/*
 * Sends appointment requests for the signed-in user to the backend and hands each outcome back to
 * a UI listener. Every public method takes the same path: check connectivity, build a JSON map
 * that starts with the stored username, add a bearer header from the stored access token, and
 * enqueue a Retrofit call with a response-typed Callback class. That Callback sorts the outcome
 * into success, HTTP error or exception and calls one ApiCallback method on a private request
 * object. The request object keeps the original arguments, so its onRetry reruns the same
 * repository method, which reads username and token again.
 */
package app.network.callbacks

import api.AppointmentApi
import apiresult.ApiResult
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
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.di.AppComponent
import javax.inject.Inject
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.UserDataStore

/**
 * Both dependencies are nullable. A null api makes each request method build its body and then
 * skip enqueue, so no callback runs. scope is not used here; it is only passed on to the
 * ResponseCallback base of each request object.
 */
class AppointmentRepository @Inject constructor(private val scope: UserRepository?, private val api: AppointmentApi?) : BaseRepository() {

    // Stored user data of the app component; fails while the component is not set up yet
    private val appStorage: UserDataStore
        get() {
            // Checked on every read rather than once, so the repository can be built before the
            // component exists. A request method called too early passes the connectivity check
            // and then throws VerifyError while building its body, before anything is enqueued.
            if (AppComponent.component == null) {
                throw VerifyError("component is not initialized.")
            }
            return AppComponent.userStorage
        }

    /**
     * Request object for getAddApptDetail. It keeps the listener, the repository and apptId so a
     * retry can repeat the exact call. scope goes only to the ResponseCallback base constructor
     * and is not stored here.
     */
    private class ResponseData(val listener: ResponseListener<AddApptDetailResponse>,
                               val repository: AppointmentRepository,
                               scope: UserRepository?,
                               val apptId: String) : ResponseCallback<BaseDataResponse<AddApptDetailResponse>, BaseErrorResponse>(scope) {
        /**
         * Calls back into the public method rather than re-enqueueing the old call, so the
         * connectivity check, the username and the bearer token are all read again. A token saved
         * since the first attempt is therefore used on the retry.
         */
        override fun onRetry() {
            repository.getAddApptDetail(listener, apptId)
        }

        /**
         * Messages reported as errors go to showError, while the onCsRequired case below goes to
         * showMessage, so the listener can present the two kinds differently.
         */
        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Only resultset is passed on; the listener never sees the surrounding BaseDataResponse
         * envelope.
         */
        override fun onResult(responseData: BaseDataResponse<AddApptDetailResponse>) {
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Without a network, the app-wide no-internet dialog is shown and the method returns without
     * touching the listener, so a screen waiting on this call gets no callback in that case.
     */
    fun getAddApptDetail(apiCallback: ResponseListener<AddApptDetailResponse>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        // The body is always username plus id. A missing user record or a null username becomes an
        // empty string, so the key is still sent.
        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        // A missing access token is replaced by an empty string, so the header value is never
        // null.
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // ResponseData is wrapped in ApptDetailResponseCallback, which Retrofit calls
        // asynchronously once the call completes. When api is null, the safe call skips enqueue,
        // and neither the callback nor the listener runs.
        api?.addApptDetail(bearer, toJsonRequestBody(bodyMap))?.enqueue(ApptDetailResponseCallback(ResponseData(apiCallback, this, scope, apptId)))
    }

    /**
     * Turns the Retrofit outcome for the add-detail call into ApiCallback calls: onSuccess,
     * onError with the parsed error body, reportError, or onFinish.
     */
    class ApptDetailResponseCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<AddApptDetailResponse>> {
        /**
         * Retrofit delivers non-success HTTP statuses here rather than to onFailure, so the status
         * check against ApiResults.successRange is what separates success from an HTTP error. The
         * try turns any exception thrown during that check into ExceptionResult instead of letting
         * it escape the Retrofit callback.
         */
        override fun onResponse(call: Call<BaseDataResponse<AddApptDetailResponse>>, response: Response<BaseDataResponse<AddApptDetailResponse>>) {
            val result: ApiResult<BaseDataResponse<AddApptDetailResponse>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            // Exactly one ApiCallback method runs per response. onSuccess receives the wrapped
            // response. onError receives the status code and the parsed error body. reportError
            // runs if that parsing throws. onFinish runs for an ExceptionResult.
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    // The anonymous TypeToken subclass supplies the Type that Gson needs to build
                    // a BaseErrorResponse from the error body.
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    // Reading or parsing the error body happens inside this try. A malformed or
                    // unreadable body is logged and then reported through reportError instead of
                    // onError, so the caller never receives a half-parsed error.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * A transport failure is wrapped directly as ExceptionResult, so the when below resolves
         * to callback.onFinish. onError is not called with a status code on this path.
         */
        override fun onFailure(call: Call<BaseDataResponse<AddApptDetailResponse>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<AddApptDetailResponse>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Sends the same username-and-id body as getAddApptDetail, but to the daySlots endpoint. The
     * resulting list of day slots reaches the listener through AddApptDaySlotsRequest.
     */
    fun getDaySlots(apiCallback: ResponseListener<ArrayList<AddApptDaySlotData>>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // AddApptDaySlotsRequest takes apptId before scope, the reverse of ResponseData's
        // parameter order, so the argument order matters when editing either constructor.
        api?.daySlots(bearer, toJsonRequestBody(bodyMap))?.enqueue(DaySlotsCallback(AddApptDaySlotsRequest(apiCallback, this, apptId, scope)))
    }

    /**
     * Nested but not inner, so it holds no reference to the repository. All it needs is the
     * ApiCallback passed in, which here is an AddApptDaySlotsRequest viewed as ApiCallback<Any,
     * Any>.
     */
    class DaySlotsCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ArrayList<AddApptDaySlotData>>> {
        /**
         * Same classification as the add-detail callback. On success, the list of
         * AddApptDaySlotData inside the response is delivered untyped through onSuccess.
         */
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<AddApptDaySlotData>>>, response: Response<BaseDataResponse<ArrayList<AddApptDaySlotData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<AddApptDaySlotData>>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    // The error body is decoded as BaseErrorResponse even though the success type
                    // here is a list, because every endpoint in this repository shares that one
                    // error shape.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Network and request-building failures arrive here. They end in onFinish, just like
         * exceptions caught in onResponse.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<AddApptDaySlotData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<AddApptDaySlotData>>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Unlike most methods here, the listener is the last parameter. The body adds selectedDate,
     * unchanged and unchecked, to username and id.
     */
    fun getTimeSlots(apptId: String, selectedDate: String, apiCallback: ResponseListener<ArrayList<AddApptTimeSlotData>>) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
            // The date string is forwarded as given, so its format is whatever the caller passes;
            // nothing here parses or normalises it.
            put("selectedDate", selectedDate)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // TimeSlotRequest also stores selectedDate, so a retry asks for the slots of the same day,
        // not the one the UI shows later.
        api?.timeSlots(bearer, toJsonRequestBody(bodyMap))?.enqueue(TimeSlotCallback(TimeSlotRequest(apiCallback, this, apptId, selectedDate, scope)))
    }

    /**
     * Callback for the timeSlots call. It converts the outcome into one call on the
     * TimeSlotRequest passed in, using the same success-range check as the other callbacks.
     */
    class TimeSlotCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ArrayList<AddApptTimeSlotData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<AddApptTimeSlotData>>>, response: Response<BaseDataResponse<ArrayList<AddApptTimeSlotData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<AddApptTimeSlotData>>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    // The HTTP status from the error result is passed together with the parsed
                    // body, so the request object can react to the code as well as to the message.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Ends in onFinish for any throwable Retrofit reports for this call.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<AddApptTimeSlotData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<AddApptTimeSlotData>>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Used for both rescheduling and booking, selected by isReschedule. On success, the listener
     * receives the updated ApptDetailCardData.
     */
    fun rescheduleAppt(apptId: String, selectedDateTime: String, isReschedule: Boolean, serviceIdList: ArrayList<String>, apiCallback: ResponseListener<ApptDetailCardData>) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        // Each service id becomes its own one-key map. For example, ["s1", "s2"] becomes
        // [{"itemid": "s1"}, {"itemid": "s2"}]. Duplicate ids are kept as separate entries and
        // order is preserved.
        val servicesList = ArrayList<HashMap<String, String>>().apply {
            for (itemId in serviceIdList) {
                val bodyMap = HashMap<String, String>().apply {
                    put("itemid", itemId)
                }
                add(bodyMap)
            }
        }
        // isReschedule is put as a Boolean value rather than a string, next to selectedDateTime,
        // which is forwarded unchanged.
        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
            put("selectedDateTime", selectedDateTime)
            put("isReschedule", isReschedule)
            // With an empty serviceIdList, the selectedServiceItems key is left out of the body
            // entirely rather than sent as an empty list.
            if (servicesList.size > 0) {
                put("selectedServiceItems", servicesList)
            }
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // DetailCardRequest receives the caller's serviceIdList itself, not servicesList. A retry
        // rebuilds the item maps from that same list object, so changes the caller makes to it
        // before a retry are sent.
        api?.reschedule(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(DetailCardCallback(DetailCardRequest(apiCallback, this, apptId, selectedDateTime, isReschedule, serviceIdList, scope)))
    }

    /**
     * Callback for the reschedule call. It classifies the outcome and calls one method on the
     * DetailCardRequest passed in.
     */
    class DetailCardCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ApptDetailCardData>> {
        override fun onResponse(call: Call<BaseDataResponse<ApptDetailCardData>>, response: Response<BaseDataResponse<ApptDetailCardData>>) {
            val result: ApiResult<BaseDataResponse<ApptDetailCardData>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    // If the error body is absent or not valid JSON for BaseErrorResponse, the
                    // exception is logged, and reportError runs in place of onError.
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * A reschedule that fails in transport reaches only onFinish, so the request object is not
         * told which step failed.
         */
        override fun onFailure(call: Call<BaseDataResponse<ApptDetailCardData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ApptDetailCardData>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Holds every argument of rescheduleAppt, including isReschedule and the service ids, so
     * onRetry repeats the request with exactly the arguments first given.
     */
    private class DetailCardRequest(val listener: ResponseListener<ApptDetailCardData>, val repository: AppointmentRepository, val apptId: String, val selectedDateTime: String,
                                    val isReschedule: Boolean, val serviceIdList: ArrayList<String>, scope: UserRepository?) : ResponseCallback<BaseDataResponse<ApptDetailCardData>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            // The listener is passed last, matching rescheduleAppt's signature, whose parameter
            // order differs from the stored field order.
            repository.rescheduleAppt(apptId, selectedDateTime, isReschedule, serviceIdList, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Hands the ApptDetailCardData from resultset to the listener, which only then sees the
         * booking result.
         */
        override fun onResult(responseData: BaseDataResponse<ApptDetailCardData>) {
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Request object for getDaySlots. It stores only apptId besides the listener and repository,
     * because that call's body has no other caller-supplied value.
     */
    private class AddApptDaySlotsRequest(val listener: ResponseListener<ArrayList<AddApptDaySlotData>>,
                                         val repository: AppointmentRepository,
                                         val apptId: String,
                                         scope: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<AddApptDaySlotData>>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            // getDaySlots takes the listener first, so the arguments are passed as listener,
            // apptId.
            repository.getDaySlots(listener, apptId)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<AddApptDaySlotData>>) {
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Request object for getTimeSlots. It stores apptId and selectedDate so a retry targets the
     * same appointment and day.
     */
    private class TimeSlotRequest(val listener: ResponseListener<ArrayList<AddApptTimeSlotData>>,
                                  val repository: AppointmentRepository,
                                  val apptId: String,
                                  val selectedDate: String,
                                  scope: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<AddApptTimeSlotData>>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            // getTimeSlots takes apptId, selectedDate and then the listener, which is why the
            // listener goes last here.
            repository.getTimeSlots(apptId, selectedDate, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<AddApptTimeSlotData>>) {
            // The list of AddApptTimeSlotData is unwrapped from resultset before it reaches the
            // listener.
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Fetches the full detail of one appointment with a username-and-id body. The result reaches
     * the listener through ApptDetailPresenter.
     */
    fun getApptDetail(apiCallback: ResponseListener<ApptDetailData>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // The request object built here captures this repository, so the retry path keeps the
        // repository reachable until the call completes.
        api?.apptDetail(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(ApptDetailCallback(ApptDetailPresenter(apiCallback, this, apptId, scope)))
    }

    /**
     * Callback for the apptDetail call. It performs the same success, HTTP-error and exception
     * routing as the other callbacks, typed to ApptDetailData.
     */
    class ApptDetailCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ApptDetailData>> {
        override fun onResponse(call: Call<BaseDataResponse<ApptDetailData>>, response: Response<BaseDataResponse<ApptDetailData>>) {
            val result: ApiResult<BaseDataResponse<ApptDetailData>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Connection and request failures for the detail call end in onFinish only.
         */
        override fun onFailure(call: Call<BaseDataResponse<ApptDetailData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ApptDetailData>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for getApptDetail, with the same shape as ResponseData. Its onRetry reruns
     * getApptDetail with the stored listener and apptId.
     */
    private class ApptDetailPresenter(val listener: ResponseListener<ApptDetailData>, val repository: AppointmentRepository, val apptId: String, scope: UserRepository?) : ResponseCallback<BaseDataResponse<ApptDetailData>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            repository.getApptDetail(listener, apptId)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * Passes the ApptDetailData from resultset to the listener.
         */
        override fun onResult(responseData: BaseDataResponse<ApptDetailData>) {
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Takes a UiCallback rather than a ResponseListener because no data is handed back on success;
     * only the notification described at CancelRequest.onResult is given.
     */
    fun cancelAppt(apptId: String, cancelReasonId: String, remark: String, apiCallback: UiCallback) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
            // Keys are sent exactly as spelled, so the capitalised CancelReasonID and Remark
            // differ from the lower-camel keys used by the other requests, and renaming either
            // changes the JSON.
            put("CancelReasonID", cancelReasonId)
            // The remark is always included, whatever its content, next to the chosen reason id.
            put("Remark", remark)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // CancelRequest keeps the reason and remark, so a retry resends the same cancellation
        // rather than asking the user again.
        api?.cancel(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(CancelCallback(CancelRequest(apiCallback, this, apptId, cancelReasonId, remark, scope)))
    }

    /**
     * Callback for the cancel call, whose success payload is typed as a plain String inside
     * BaseDataResponse.
     */
    class CancelCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<String>> {
        override fun onResponse(call: Call<BaseDataResponse<String>>, response: Response<BaseDataResponse<String>>) {
            val result: ApiResult<BaseDataResponse<String>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * A transport failure of the cancel call ends in onFinish, so the UiCallback's onRetry is
         * not reached on this path.
         */
        override fun onFailure(call: Call<BaseDataResponse<String>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<String>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for cancelAppt. Its listener is the UiCallback passed to cancelAppt, and it
     * stores every body value so onRetry can repeat the request.
     */
    private class CancelRequest(val listener: UiCallback, val repository: AppointmentRepository, val apptId: String, val cancelReasonId: String, val remark: String,
                                scope: UserRepository?) : ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            // Resends the cancellation with the same apptId, reason id and remark through
            // cancelAppt, including its connectivity check.
            repository.cancelAppt(apptId, cancelReasonId, remark, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        /**
         * The returned string is ignored. Success is only signalled through onRetry.
         */
        override fun onResult(responseData: BaseDataResponse<String>) {
            listener.onRetry()
        }

    }

    /**
     * Fetches the list of reasons the user may choose from when cancelling the appointment given
     * by apptId.
     */
    fun getCancelReasons(apiCallback: ResponseListener<ArrayList<ApptCancelReasonData>>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // ApptCancelReasonRequest receives scope last, after apptId, matching its constructor.
        api?.cancelReasons(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(ApptCancelReasonCallback(ApptCancelReasonRequest(apiCallback, this, apptId, scope)))
    }

    /**
     * Callback for the cancelReasons call. It routes the outcome to one method of the
     * ApptCancelReasonRequest passed in.
     */
    class ApptCancelReasonCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ArrayList<ApptCancelReasonData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<ApptCancelReasonData>>>, response: Response<BaseDataResponse<ArrayList<ApptCancelReasonData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<ApptCancelReasonData>>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Failures before any HTTP response end in onFinish, like every other callback in this
         * repository.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<ApptCancelReasonData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<ApptCancelReasonData>>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for getCancelReasons. It keeps apptId so a retry fetches the reasons for the
     * same appointment.
     */
    private class ApptCancelReasonRequest(val listener: ResponseListener<ArrayList<ApptCancelReasonData>>, val repository: AppointmentRepository, val apptId: String,
                                          scope: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<ApptCancelReasonData>>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            repository.getCancelReasons(listener, apptId)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<ApptCancelReasonData>>) {
            // The list of ApptCancelReasonData is handed to the listener as taken from resultset.
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Fetches one page of appointments filtered by status. The body has no id, unlike every other
     * request here.
     */
    fun getApptList(status: String, pageIndex: Int, apiCallback: ResponseListener<ArrayList<ApptGeneralData>>) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("status", status)
            // pageIndex is sent as given under the lowercase key pageindex, while the size key is
            // pageSize. For example, pageIndex 3 sends pageindex 3 and pageSize 10.
            put("pageindex", pageIndex)
            // The page size is fixed at 10 and cannot be set by callers.
            put("pageSize", 10)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        api?.apptList(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(ApptListCallback(ApptListRequest(apiCallback, this, status, pageIndex, scope)))
    }

    /**
     * Callback for the apptList call, typed to a list of ApptGeneralData and routed the same way
     * as the other callbacks.
     */
    class ApptListCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ArrayList<ApptGeneralData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<ApptGeneralData>>>, response: Response<BaseDataResponse<ArrayList<ApptGeneralData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<ApptGeneralData>>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Transport failures for a page request end in onFinish only.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<ApptGeneralData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<ApptGeneralData>>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for getApptList. It stores status and pageIndex because the list request has
     * no appointment id.
     */
    private class ApptListRequest(val listener: ResponseListener<ArrayList<ApptGeneralData>>, val repository: AppointmentRepository, val status: String, val pageIndex: Int,
                                  scope: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<ApptGeneralData>>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            // getApptList takes status and pageIndex first and the listener last.
            repository.getApptList(status, pageIndex, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<ApptGeneralData>>) {
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Fetches the detail shown for an appointment that is not available, sending username and
     * apptId.
     */
    fun getNotAvailableDetail(apiCallback: ResponseListener<ApptDetailNotAvailableData>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // NotAvailableDetailRequest captures apptId for retries.
        api?.notAvailableDetail(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(NotAvailableDetailCallback(NotAvailableDetailRequest(apiCallback, this, apptId, scope)))
    }

    /**
     * Callback for the notAvailableDetail call. It classifies by status range and passes the
     * outcome to the NotAvailableDetailRequest given in the constructor.
     */
    class NotAvailableDetailCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ApptDetailNotAvailableData>> {
        override fun onResponse(call: Call<BaseDataResponse<ApptDetailNotAvailableData>>, response: Response<BaseDataResponse<ApptDetailNotAvailableData>>) {
            val result: ApiResult<BaseDataResponse<ApptDetailNotAvailableData>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Any throwable Retrofit reports for this call ends in onFinish.
         */
        override fun onFailure(call: Call<BaseDataResponse<ApptDetailNotAvailableData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ApptDetailNotAvailableData>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for getNotAvailableDetail. It retries with the same listener and apptId.
     */
    private class NotAvailableDetailRequest(val listener: ResponseListener<ApptDetailNotAvailableData>, val repository: AppointmentRepository,
                                            val apptId: String, scope: UserRepository?) : ResponseCallback<BaseDataResponse<ApptDetailNotAvailableData>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            repository.getNotAvailableDetail(listener, apptId)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ApptDetailNotAvailableData>) {
            // The ApptDetailNotAvailableData from resultset is what the listener receives.
            listener.onResult(responseData.resultset)
        }

    }

    /**
     * Fetches the working-day entries for the appointment given by apptId, using the same
     * username-and-id body as the detail requests.
     */
    fun getWorkingDays(apiCallback: ResponseListener<ArrayList<WkGeneralData>>, apptId: String) {
        if (!MyApplication.instance.isNetworkAvailable()) {
            MyApplication.instance.showNoInternetDialog()
            return
        }

        val bodyMap = HashMap<String, Any?>().apply {
            put("username", appStorage.getUserData()?.username ?: "")
            put("id", apptId)
        }
        val bearer = "Bearer ${appStorage.preferences.getString("accessToken", null) ?: ""}"
        // WkGeneralDataRequest receives this repository so its onRetry can call getWorkingDays
        // again.
        api?.workingDays(bearer, toJsonRequestBody(bodyMap))
                ?.enqueue(WkGeneralCallback(WkGeneralDataRequest(apiCallback, this, apptId, scope)))
    }

    /**
     * Callback for the workingDays call, typed to a list of WkGeneralData, with the same routing
     * as the other callbacks.
     */
    class WkGeneralCallback(private val callback: ApiCallback<Any, Any>) : Callback<BaseDataResponse<ArrayList<WkGeneralData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<WkGeneralData>>>, response: Response<BaseDataResponse<ArrayList<WkGeneralData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<WkGeneralData>>> = try {
                if (response.code() in ApiResults.successRange) {
                    ApiResult.SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

        /**
         * Transport failures for the working-days call end in onFinish only.
         */
        override fun onFailure(call: Call<BaseDataResponse<ArrayList<WkGeneralData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<WkGeneralData>>> = ExceptionResult(throwable)
            when (result) {
                is ApiResult.SuccessResult -> callback.onSuccess(result.result())
                is HttpErrorResult -> try {
                    val gson = createGson()
                    val errorResponseType = object: TypeToken<BaseErrorResponse>() {}.type
                    callback.onError(result.code, gson.fromJson(result.body?.string(), errorResponseType))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    callback.reportError()
                }
                is ExceptionResult -> callback.onFinish()
            }
        }

    }

    /**
     * Request object for getWorkingDays. It keeps the listener and apptId for retries and passes
     * scope to its base.
     */
    private class WkGeneralDataRequest(val listener: ResponseListener<ArrayList<WkGeneralData>>, val repository: AppointmentRepository, val apptId: String,
                                       scope: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<WkGeneralData>>, BaseErrorResponse>(scope) {
        override fun onRetry() {
            repository.getWorkingDays(listener, apptId)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<WkGeneralData>>) {
            // Passes the list of WkGeneralData from resultset to the listener.
            listener.onResult(responseData.resultset)
        }

    }

}
