/*
 * After an address is deleted, reloads the address list. Failures clear loading and toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel

class MyCartConfirmDeleteCallback(val viewModel:MyCartConfirmActivityViewModel): ResponseListener<Any>{
    override fun onResult(data: Any) {
        // The String reply is not used, but the cast still throws if data is of another type.
        // Loading is not cleared here.
        val message = data as String
        viewModel.loadAddresses()
    }

    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
