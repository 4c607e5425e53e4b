package callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel

/**
 * Listener for a resent verification code. onRetry is the success path: it signals sendOtpLiveData,
 * which tells the user a new code was sent.
 */
class ResendCodeCallback(
    private val vm: ForgotPasswordActivityViewModel
) : UiCallback {

    override fun showMessage(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }

    override fun onRetry() {
        vm.isLoading.value = false
        vm.sendOtpLiveData.value = true
    }

}
