package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsCategory
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel

class RewardsRedemptionsListCallback(
    private val vm: RewardsRedemptionsFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores redemption categories, then triggers a second fetch for redemption details.
    override fun onResult(data: Any) {
        val response = data as ArrayList<RewardsCategory>
        // Categories are stored before the detail request. isSuccess comes only from
        // RewardsRedemptionsDetailCallback, so success means both lists are filled.
        vm.rewardsCategoryList = response
        vm.rewardsRepository
            .getRewardsStatuses(
                RewardsRedemptionsDetailCallback(vm)
            )
    }

    // Called when the network returns an informational/status message.
    // Shows a neutral info toast and falls back to an empty list.
    override fun showMessage(message: String) {
        // errorMessage is set before redemptions emits, so an observer reads the matching message.
        // An empty list means nothing to display.
        vm.errorMessage = ""
        vm.redemptions.value = arrayListOf()
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Stores the error message and falls back to an empty list.
    override fun showError(message: String) {
        vm.errorMessage = message
        vm.redemptions.value = arrayListOf()
    }

}
