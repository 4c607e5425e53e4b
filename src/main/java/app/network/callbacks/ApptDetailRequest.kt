/*
 * Adapts the shared ResponseCallback to the appointment-detail call. A decoded response's
 * resultset goes to the listener, error text to showError and cs-required text to showMessage. A
 * retry asks the AppointmentRepository again with the same listener and apptId, while the
 * UserRepository is passed only to the base class.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ApptDetailRequest(private val listener: ResponseListener<AddApptDetailResponse?>, private val repository: AppointmentRepository, private val apptId: String, serviceHandler: UserRepository)
    : ResponseCallback<BaseDataResponse<AddApptDetailResponse>, BaseErrorResponse>(serviceHandler) {
    override fun onRetry() {
        // Retry reuses the stored listener, so results of the repeated call reach the same
        // listener.
        repository.getAddApptDetail(listener, apptId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<AddApptDetailResponse>) {
        listener.onResult(responseData.resultset)
    }
}
