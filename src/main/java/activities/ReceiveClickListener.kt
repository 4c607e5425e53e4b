package activities

import android.view.View
import app.callback.UiCallback
import com.peltator.cuckoo.ui.activity.reward.RedemptionDetailsActivity

/**
 * "Click to receive" on a redemption's detail page: tells the server the item arrived
 * (OrderRewardsRepository.getItemDescription, the call that posts the redemption id and answers
 * with a message only); on success the view model's redeemState goes true, which refreshes the
 * redemption list and disables the button.
 */
class ReceiveClickListener(private val activity: RedemptionDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = activity.viewModel
        viewModel.isLoading.value = true
        viewModel.rewardsRepository.getItemDescription(object : UiCallback {
            override fun onRetry() {
                viewModel.isLoading.value = false
                viewModel.redeemState.value = true
            }

            override fun showMessage(message: String) {
                viewModel.isLoading.value = false
                UiCallback.ToastHelper.showInfoToast(message)
            }

            override fun showError(message: String) {
                viewModel.isLoading.value = false
                UiCallback.ToastHelper.showErrorToast(message)
            }
        }, viewModel.redemptionId)
    }
}
