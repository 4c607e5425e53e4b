package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel

/**
 * Final step of the login chain started by LoginCallback. Every path clears isLoading; onRetry is
 * the success path.
 */
class LoginDoneCallback(
    private val vm: LoginActivityViewModel
) : UiCallback {

    // Called when network returns a generic message.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    // Called when network call fails with an error message.
    override fun showError(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }

    // Stops loading and signals a successful login.
    override fun onRetry() {
        vm.isLoading.value = false
        vm.isSuccess.value = true
    }

}
