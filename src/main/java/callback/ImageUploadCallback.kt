package callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel

/**
 * Listener for the profile picture upload. The screen already previews the picked image, so
 * every path only ends the spinner; messages and errors are toasted.
 */
class ImageUploadCallback(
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
    }

}
