/*
 * Adapts ResponseCallback to the working-days request. A decoded response's resultset list goes to
 * the listener, error text to showError and cs-required text to showMessage. Retrying calls
 * getWorkingDays on the AppointmentRepository with the same listener and requestId.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.WkGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

class WkGeneralDataRequest(private val listener: ResponseListener<ArrayList<WkGeneralData>>, private val repository: AppointmentRepository, private val requestId: String, serviceHandler: UserRepository)
    : ResponseCallback<BaseDataResponse<ArrayList<WkGeneralData>>, BaseErrorResponse>(serviceHandler) {
    override fun onRetry() {
        // Reusing the stored listener and requestId repeats the identical request.
        repository.getWorkingDays(listener, requestId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<WkGeneralData>>) {
        // Only resultset reaches the listener, and other fields of BaseDataResponse are dropped.
        listener.onResult(responseData.resultset)
    }
}
