package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel

class MainAccountListCallback(
    private val vm: MainAccountFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores settings links and signals success.
    override fun onResult(data: Any) {
        val response = data as ArrayList<SettingsLinkData>
        // Second step after UserProfileCallback. userProfile and settingsLinks are both set before
        // isSuccess fires. No path in this chain touches isLoading.
        vm.settingsLinks = response
        vm.isSuccess.value = true
    }

    // Called when the network returns an informational/status message.
    // Shows a neutral info toast.
    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Shows an error toast.
    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
