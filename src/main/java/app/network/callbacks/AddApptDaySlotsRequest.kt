/*
 * Turns the outcome of an appointment day slot request into calls on a ResponseListener of
 * AddApptDaySlotData lists. It does this by overriding hooks of ResponseCallback, which is built
 * with the user repository. The appointment repository and id are kept only so that a retry can
 * send the same request again.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

internal class AddApptDaySlotsRequest(val callback: ResponseListener<ArrayList<AddApptDaySlotData>>, val service: AppointmentRepository, val apptId: String,
                                      userRepository: UserRepository
) : ResponseCallback<BaseDataResponse<ArrayList<AddApptDaySlotData>>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        // A retry repeats the day slot request with the same listener and appointment id.
        service.getDaySlots(callback, apptId)
    }

    /**
     * Error text reaches the listener through showError, while cs required text below goes through
     * showMessage instead.
     */
    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    /**
     * The body's resultset is handed to the listener as it is.
     */
    override fun onResult(responseData: BaseDataResponse<ArrayList<AddApptDaySlotData>>) {
        callback.onResult(responseData.resultset)
    }
}
