/*
 * Publishes the order categories. Failures clear loading and toast, and leave orderCategories
 * unchanged.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.OrderCategory
import com.peltator.cuckoo.ui.viewmodel.MyOrdersActivityViewModel

class MyOrdersCallback(val viewModel: MyOrdersActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ArrayList. Its elements are taken as OrderCategory without being checked
        // one by one.
        val list = data as ArrayList<OrderCategory>
        viewModel.isLoading.value = false
        viewModel.orderCategories.value = list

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
