/*
 * Loads cancel reasons into the view model and then signals isSuccess. Info and error replies
 * clear loading and toast, and leave reasonList as it was.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptCancelReasonData
import com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel

class ApptCancelReasonListCallback(val viewModel: ApptCancelReasonActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // reasonList is assigned before isSuccess goes true, so an observer that reacts to
        // isSuccess already reads the new list.
        viewModel.reasonList = (data as ArrayList<*>) as ArrayList<ApptCancelReasonData>
        viewModel.isLoading.value = false
        viewModel.isSuccess.value = true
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
