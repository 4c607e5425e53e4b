/*
 * Forwards the outcome of a cancel-reason call to a ResponseListener of
 * ArrayList<ApptCancelReasonData>: the resultset list goes to onResult, onErrorMessage text goes
 * to showError and onCsRequired text goes to showMessage.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptCancelReasonData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

/**
 * userRepository is not kept as a field; it is passed only to the ResponseCallback constructor.
 */
internal class ApptCancelReasonRequest(
    private val callback: ResponseListener<ArrayList<ApptCancelReasonData>>,
    private val repository: AppointmentRepository,
    private val reasonCode: String,
    userRepository: UserRepository
) :
    ResponseCallback<BaseDataResponse<ArrayList<ApptCancelReasonData>>, BaseErrorResponse>(
        userRepository
    ) {
    override fun onRetry() {
        // Retry asks AppointmentRepository for the cancel reasons again, reusing the listener and
        // reasonCode given to this object.
        repository.getCancelReasons(callback, reasonCode)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<ApptCancelReasonData>>) {
        callback.onResult(responseData.resultset)
    }
}
