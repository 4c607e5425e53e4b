/*
 * Fills the rewards summary, cart quantity and total points, and then signals isSuccess. On an
 * error the counts drop to zero.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.RewardsMainInfoResponse
import com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel

class MyRewardsCallback(val viewModel: MyRewardsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be a RewardsMainInfoResponse, or the cast throws.
        val user = data as RewardsMainInfoResponse
        // cartQuantity takes qtyInCart and totalPoints takes userTotalPoint.
        viewModel.cartQuantity = user.qtyInCart
        viewModel.totalPoints = user.userTotalPoint
        viewModel.isSuccess.value = true
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    /**
     * An error still sets isSuccess to true, so the screen goes on and shows 0 items and 0 points.
     * An info reply only toasts.
     */
    override fun showError(message: String) {
        viewModel.cartQuantity = 0
        viewModel.totalPoints = 0
        viewModel.isSuccess.value = true
    }
}
