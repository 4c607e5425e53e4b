package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.RewardsMainInfoResponse
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel

class RewardsTotalPointsCallback(
    private val vm: RewardsDetailsActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stops loading and shows the user's total reward points.
    override fun onResult(data: Any) {
        val response = data as RewardsMainInfoResponse
        vm.isLoading.value = false
        // availablePoints takes userTotalPoint unchanged from the response.
        vm.availablePoints.value = response.userTotalPoint
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner without showing a toast.
    override fun showError(message: String) {
        // Errors are silent here: the message is dropped and availablePoints keeps its previous
        // value, so only the spinner stops.
        vm.isLoading.value = false
    }

}
