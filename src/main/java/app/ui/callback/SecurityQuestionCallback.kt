/*
 * Handles the result of a security-question request. Every path clears loading. Only onRetry sets
 * loadingState to true.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel

class SecurityQuestionCallback(val viewModel: SecurityQuestionActivityViewModel):UiCallback {
    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }


    /**
     * loadingState goes true only here; the toast paths never set it.
     */
    override fun onRetry() {
        viewModel.isLoading.value = false
        viewModel.loadingState.value = true
    }

}
