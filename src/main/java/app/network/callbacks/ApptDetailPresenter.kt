/*
 * Bridges ApptDetail responses to a ResponseListener by overriding ResponseCallback's hooks.
 * Errors go to showError, onCsRequired text goes to showMessage, and a successful body's resultset
 * goes to onResult. A retry asks the AppointmentRepository for the detail again with the stored
 * listener and request tag.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ApptDetailPresenter(
    private val resultCallback: ResponseListener<ApptDetailData>,
    private val repository: AppointmentRepository,
    private val requestTag: String,
    userRepository: UserRepository
) : ResponseCallback<BaseDataResponse<ApptDetailData>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        repository.getApptDetail(resultCallback, requestTag)
    }

    override fun onErrorMessage(message: String) {
        resultCallback.showError(message)
    }

    override fun onCsRequired(message: String) {
        resultCallback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ApptDetailData>) {
        // Only the resultset field reaches the listener; the wrapping response object is not
        // passed on.
        resultCallback.onResult(responseData.resultset)
    }
}
