package callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel

/**
 * Listener for one category's bills. Every path ends the spinner and signals billingListLiveData;
 * a failure publishes an empty list, and errorMessage then fills the screen's empty view.
 */
class BillingCategoryCallback(val viewModel: BillingMainActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        viewModel.billingList = (data as ArrayList<*>) as ArrayList<BillingGeneralData>
        viewModel.loadingLiveData.value = false
        viewModel.billingListLiveData.value = true
    }

    override fun showMessage(message: String) {
        viewModel.errorMessage = ""
        viewModel.billingList = ArrayList()
        viewModel.loadingLiveData.value = false
        viewModel.billingListLiveData.value = true
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.errorMessage = message
        viewModel.billingList = ArrayList()
        viewModel.loadingLiveData.value = false
        viewModel.billingListLiveData.value = true
    }
}
