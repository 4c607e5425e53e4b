package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.SecurityQuestionData
import com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel

class SecurityQuestionListCallback(
    private val vm: SecurityQuestionActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores the fetched security question list and signals ready state.
    override fun onResult(data: Any) {
        val response = data as ArrayList<SecurityQuestionData>
        // The questions are stored before isLoading and isSuccess change, so a success observer
        // reads the new list.
        vm.securityQuestions = response
        vm.isLoading.value = false
        vm.isSuccess.value = true
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
