package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel

/**
 * [ResponseListener] that, once a string result arrives via [onResult],
 * calls login with the username stored at construction time.
 *
 * @param vm       The [LoginActivityViewModel] to update.
 * @param username The username entered by the user, forwarded to login.
 */
class LoginCallback(
    private val vm: LoginActivityViewModel,
    private val username: String
) : ResponseListener<Any> {

    // Called with the fetched string result — proceeds to call login.
    override fun onResult(data: Any) {
        // The String result is passed to login as the token, together with the username captured
        // at construction. isLoading stays on until LoginDoneCallback clears it.
        val token = data as String
        vm.userRepository
            .login(
                username,
                token,
                LoginDoneCallback(vm)
            )
    }

    // Informational/status message.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Error message.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
