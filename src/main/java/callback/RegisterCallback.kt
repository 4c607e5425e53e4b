package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.RegisterActivityViewModel

/**
 * Listener for the registration request. The result is the registered username, kept as
 * username for the code screen that follows; isSuccess opens that screen. The params are
 * the ones the request was sent with (retries are the repository's task).
 */
class RegisterCallback(
    params: HashMap<String, Any>,
    private val vm: RegisterActivityViewModel
) : ResponseListener<Any> {

    override fun onResult(data: Any) {
        val username = data as String
        vm.isLoading.value = false
        vm.username = username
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
