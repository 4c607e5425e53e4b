package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.UserProfileData
import com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel

/**
 * Listener for the profile the edit form starts from. The profile is stored before isSuccess
 * fires, so the observer fills the fields from it; every path ends the spinner.
 */
class ProfileLoadCallback(
    private val vm: EditProfileActivityViewModel
) : ResponseListener<UserProfileData?> {

    override fun onResult(data: UserProfileData?) {
        vm.userProfile = data
        vm.isLoading.value = false
        vm.isSuccess.value = true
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
