package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel

/**
 * Final step of the delete chain started by AddressDeleteRequestCallback; every path clears the
 * isLoading left on by that step.
 */
class AddressDeleteResultCallback(
    private val vm: AddressBookActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stops loading and publishes the success message to the UI.
    override fun onResult(data: Any) {
        val response = data as String
        vm.isLoading.value = false
        // The server's String result is published as the message, after the spinner is cleared.
        vm.messageLiveData.value = response
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
