/*
 * Publishes the details of an unavailable appointment. Info and error replies clear loading and
 * toast, and leave the detail LiveData unchanged.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptDetailNotAvailableData
import com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel

class ApptNotAvailableDetailsCallback(val viewModel: ApptNotAvailableDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ApptDetailNotAvailableData, or the cast throws and loading stays on.
        val apptDetail = data as ApptDetailNotAvailableData
        viewModel.isLoading.value = false
        viewModel.apptDetailLiveData.value = apptDetail
    }

    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
