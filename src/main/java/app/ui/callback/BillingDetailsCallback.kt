/*
 * Passes the success text of a billing-details request to messageLiveData. Failures clear loading
 * and toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.BillingDetailsActivityViewModel

class BillingDetailsCallback(val viewModel: BillingDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be a String, or the cast throws and loading stays on.
        val successMessage = data as String
        viewModel.isLoading.value = false
        viewModel.messageLiveData.value = successMessage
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
