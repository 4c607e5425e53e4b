package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel

/**
 * Listener for the new-password request. Only onResult sets resetPasswordLiveData, so info and
 * error messages keep the user on the form.
 */
class ResetPasswordCallback(
    private val vm: ForgotPasswordActivityViewModel
) : ResponseListener<Any> {

    override fun onResult(data: Any) {
        vm.isLoading.value = false
        vm.resetPasswordLiveData.value = true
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
