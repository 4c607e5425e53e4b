/*
 * Loads billing categories and picks the first one as the selected period. Failures only toast and
 * change no state.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.BillingCategoryData
import com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel

class BillingMainCallback(val viewModel: BillingMainActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val list = data as ArrayList<*>
        viewModel.categoryList = list as ArrayList<BillingCategoryData>
        // For example, categories with ids 3 and 5 give selectedPeriod 3. An empty list keeps the
        // old selectedPeriod, but isSuccess still goes true.
        if(viewModel.categoryList.size>0){
            viewModel.selectedPeriod = viewModel.categoryList[0].id
        }
        viewModel.isSuccess.value = true
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
