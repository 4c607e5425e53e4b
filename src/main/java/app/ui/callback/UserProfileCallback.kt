package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.UserProfileData
import com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel

class UserProfileCallback(
    private val vm: MainAccountFragmentViewModel
) : ResponseListener<Any?> {

    // Called with the parsed response data on success.
    // Stores user profile data, then triggers settings links fetch.
    override fun onResult(data: Any?) {
        val response = data as UserProfileData
        // The profile is stored first. If the settings-links request then fails, the profile
        // remains but isSuccess is never set.
        vm.userProfile = response
        vm.homeRepository
            .fetchSettingsLinksByUser(
                MainAccountListCallback(vm)
            )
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
