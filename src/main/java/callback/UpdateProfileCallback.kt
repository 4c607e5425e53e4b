package callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel

/**
 * Listener for saving the profile form. onRetry is the success path: it signals
 * updateResultLiveData, after which the screen tells the others to refresh and closes.
 */
class UpdateProfileCallback(
    private val vm: EditProfileActivityViewModel
) : UiCallback {

    override fun showMessage(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        vm.isLoading.value = false
        UiCallback.ToastHelper.showErrorToast(message)
    }

    override fun onRetry() {
        vm.isLoading.value = false
        vm.updateResultLiveData.value = true
    }

}
