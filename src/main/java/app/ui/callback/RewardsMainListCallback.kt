package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsCategory
import com.peltator.cuckoo.ui.viewmodel.RewardsMainFragmentViewModel

class RewardsMainListCallback(
    private val vm: RewardsMainFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores rewards category list, stops loading and signals success.
    override fun onResult(data: Any) {
        val response = data as ArrayList<RewardsCategory>
        vm.rewardsCategoryList = response
        // isLoading is cleared before isSuccess fires, and rewardsCategoryList is already set when
        // success observers run.
        vm.isLoading.value = false
        vm.isSuccess.value = true
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        // Clearing errorMessage3 drops any earlier error, so it is not shown alongside this info
        // toast.
        vm.rewardsErrorMessage.value = ""
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and publishes the error message.
    override fun showError(message: String) {
        vm.isLoading.value = false
        // The error goes to errorMessage3 instead of a toast, so the observer decides how to show
        // it.
        vm.rewardsErrorMessage.value = message
    }

}
