package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel

/**
 * Listener for the forgot-password request. Unlike ForgotPasswordSuccessCallback it never sets
 * verifyOtpLiveData, so a result here only ends the spinner.
 */
class ForgotPasswordCallback(
    private val vm: ForgotPasswordActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Forgot-password simply stops loading.
    override fun onResult(data: Any) {
        // A non-String payload throws ClassCastException here.
        val response = data as String
        vm.isLoading.value = false
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast — no navigation triggered.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
