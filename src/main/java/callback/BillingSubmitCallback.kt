package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel

/**
 * Listener for Pay Now. The server's answer is published on errorLiveData, which the screen shows
 * in its payment dialog; every path ends the spinner.
 */
class BillingSubmitCallback(val viewModel: BillingMainActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val message = data as String
        viewModel.loadingLiveData.value = false
        viewModel.errorLiveData.value = message
    }

    override fun showMessage(message: String) {
        viewModel.loadingLiveData.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.loadingLiveData.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
