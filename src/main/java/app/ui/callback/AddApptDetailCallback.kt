package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel

class AddApptDetailCallback(
    private val vm: AddApptActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores appointment detail response and fetches day slots.
    override fun onResult(data: Any) {
        val response = data as AddApptDetailResponse
        // The detail response is stored before the day-slot request starts, so it is already in
        // place when AddApptListCallback signals success.
        vm.apptDetailResponse = response
        // isLoading stays true across this chained request. AddApptListCallback clears it on all
        // three of its paths.
        vm.apptRepository
            .getDaySlots(
                AddApptListCallback(vm),
                vm.apptId
            )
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
