package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel

/**
 * Listener whose success moves the forgot-password flow on to verification.
 */
class ForgotPasswordSuccessCallback(
    private val vm: ForgotPasswordActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stops loading and signals the UI that verification can proceed.
    override fun onResult(data: Any) {
        val response = data as String
        vm.isLoading.value = false
        // Only onResult sets verifyOtpLiveData, so info and error messages keep the user on the
        // current step.
        vm.verifyOtpLiveData.value = true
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
