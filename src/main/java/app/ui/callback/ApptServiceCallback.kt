/*
 * Stores the service list and then signals success. Failures clear loading and toast only, and
 * leave serviceList as it was.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.WkGeneralData
import com.peltator.cuckoo.ui.viewmodel.ApptServiceActivityViewModel

class ApptServiceCallback(val viewModel: ApptServiceActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // serviceList is filled before isSuccess goes true, so an observer of isSuccess sees the
        // new list. data must be an ArrayList.
        viewModel.serviceList = (data as ArrayList<*>) as ArrayList<WkGeneralData>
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
