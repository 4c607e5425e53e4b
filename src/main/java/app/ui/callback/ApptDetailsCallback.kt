/*
 * Publishes an appointment's details to the view model. Failures only clear loading and toast, and
 * leave apptDetailLiveData unchanged.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptDetailData
import com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel

class ApptDetailsCallback(val viewModel: ApptDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ApptDetailData, or the cast throws before loading is cleared.
        val apptDetail = data as ApptDetailData
        viewModel.isLoading.value = false

        // Loading is turned off before the detail is posted.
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
