package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel

/**
 * None of these paths changes isLoading, so the spinner keeps whatever state it had before the
 * request.
 */
class RewardsDataCallback(
    private val vm: RewardsDetailsActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Publishes rewards detail data to the UI.
    override fun onResult(data: Any) {
        val response = data as RewardsData
        // setValue on LiveData must run on the main thread, so this listener must be invoked
        // there.
        vm.rewardsDetails.value = response
    }

    // Called when the network returns an informational/status message.
    // Shows a neutral info toast.
    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Shows an error toast.
    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
