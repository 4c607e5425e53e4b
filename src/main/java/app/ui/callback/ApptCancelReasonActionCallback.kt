/*
 * Reports the outcome of a cancel-reason action. Every path clears the loading flag. Only onRetry
 * raises cancelSuccessLiveData.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel

class ApptCancelReasonActionCallback(val viewModel: ApptCancelReasonActivityViewModel): UiCallback {
    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }


    /**
     * Observers of cancelSuccessLiveData react to this call alone; showMessage and showError never
     * set that flag.
     */
    override fun onRetry() {
        viewModel.isLoading.value = false
        viewModel.cancelSuccessLiveData.value = true
    }
}
