package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.OrderDetailMainData
import com.peltator.cuckoo.ui.viewmodel.OrderDetailsActivityViewModel

/**
 * Listener for an order's detail. Every path ends the spinner; only onResult publishes the
 * detail, which draws the status stepper and sections.
 */
class LoadOrderDetailsAction(val viewModel: OrderDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val orderDetail = data as OrderDetailMainData
        viewModel.isLoading.value = false
        viewModel.orderDetail.value = orderDetail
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
