package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptDetailCardData
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel

/**
 * Every path clears isLoading; only onResult publishes a detail card.
 */
class AddApptDetailCardCallback(
    private val vm: AddApptActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stops loading spinner and publishes appointment detail card to the UI.
    override fun onResult(data: Any) {
        val response = data as ApptDetailCardData
        // isLoading is cleared before the card is published, so an apptDetailCardLiveData observer
        // already sees loading finished.
        vm.isLoading.value = false
        vm.apptDetailCardLiveData.value = response
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
