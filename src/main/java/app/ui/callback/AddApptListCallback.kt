package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel

class AddApptListCallback(
    private val vm: AddApptActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores available day slots, stops loading and signals success.
    override fun onResult(data: Any) {
        val response = data as ArrayList<AddApptDaySlotData>
        // Last step of the chain started by AddApptDetailCallback. daySlots is a plain field, so
        // it is written before isSuccess fires and observers read the new list.
        vm.daySlots = response
        vm.isLoading.value = false
        vm.isSuccess.value = true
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
