package callbacks

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsRedeemDetailsData
import com.peltator.cuckoo.ui.viewmodel.RedemptionDetailsActivityViewModel

/**
 * Listener for one redemption's detail. Every path ends the spinner; only onResult publishes the
 * detail, which rebuilds the screen's sections.
 */
class RedeemDetailsCallback(val viewModel: RedemptionDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val details = data as RewardsRedeemDetailsData
        viewModel.isLoading.value = false
        viewModel.redemptionDetails.value = details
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
