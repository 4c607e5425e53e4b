package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel

/**
 * Listener for adding a new address. The server's answer goes to statusText, which closes the
 * form and tells the address book to refresh; every path ends the spinner.
 */
class SubmitAddressCallback(
    private val vm: AddAddressActivityViewModel
) : ResponseListener<Any> {

    override fun onResult(data: Any) {
        val response = data as String
        vm.isLoading.value = false
        vm.statusText.value = response
    }

    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
