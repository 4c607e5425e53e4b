package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import com.peltator.cuckoo.ui.viewmodel.PreLoginActivityViewModel

/**
 * Listener for the pre-login lookup. The result is published to preLoginData, which the screen
 * turns into the warning dialog; every path clears the spinner.
 */
class PreLoginCallback(val viewModel: PreLoginActivityViewModel): ResponseListener<PreLoginResponseData> {
    override fun onResult(data: PreLoginResponseData) {
        viewModel.isLoading.value = false
        viewModel.preLoginData.value = data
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
