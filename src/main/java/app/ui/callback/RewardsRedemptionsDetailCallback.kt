package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsStatusData
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel

class RewardsRedemptionsDetailCallback(
    private val vm: RewardsRedemptionsFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores redemption status data and signals success.
    override fun onResult(data: Any) {
        val response = data as ArrayList<RewardsStatusData>
        // Second step after RewardsRedemptionsListCallback. Both category and status lists are set
        // before isSuccess fires.
        vm.rewardsStatusList = response
        vm.isSuccess.value = true
    }

    // Called when the network returns an informational/status message.
    // Shows a neutral info toast and falls back to an empty list.
    override fun showMessage(message: String) {
        // Both failure paths empty redemptions and set errorMessage first, matching
        // RewardsRedemptionsListCallback, so observers see one consistent empty state.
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
