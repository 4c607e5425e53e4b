package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsPointLogData
import com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel

class RewardsPointLogCallback(
    private val vm: RewardsPointLogActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Publishes point log history to the observable list.
    override fun onResult(data: Any) {
        val response = data as ArrayList<RewardsPointLogData>
        vm.pointLogs.value = response
    }

    // Called when the network returns an informational/status message.
    // Shows a neutral info toast and falls back to an empty list.
    override fun showMessage(message: String) {
        // errorMessage is a plain field, so it is set before pointLogs emits and an observer reads
        // the matching message.
        vm.errorMessage = ""
        // The empty list makes observers render an empty log instead of the previous entries.
        vm.pointLogs.value = arrayListOf()
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Stores the error message and falls back to an empty list.
    override fun showError(message: String) {
        // Same order as showMessage: message first, then the empty list that triggers observers.
        vm.errorMessage = message
        vm.pointLogs.value = arrayListOf()
    }

}
