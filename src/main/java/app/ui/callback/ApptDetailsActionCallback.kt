/*
 * Handles an appointment-detail action. All three paths clear loading. Only onRetry sets
 * cancelResultLiveData to true.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel

class ApptDetailsActionCallback(val viewModel: ApptDetailsActivityViewModel): UiCallback {
    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }


    /**
     * Here onRetry is what sets cancelResultLiveData; the two toast paths never touch it.
     */
    override fun onRetry() {
        viewModel.isLoading.value = false
        viewModel.cancelResultLiveData.value = true
    }
}
