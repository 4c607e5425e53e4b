package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel

/**
 * Every path clears isLoading, and only onRetry sets isSuccess. onRetry is this flow's completion
 * signal, not a retry request.
 */
class RewardsDetailsDoneCallback(
    private val vm: RewardsDetailsActivityViewModel
) : UiCallback {

    // Called when network returns a generic message.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    override fun showError(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }

    // Stops loading and signals success.
    override fun onRetry() {
        vm.isLoading.value = false
        vm.isSuccess.value = true
    }

}
