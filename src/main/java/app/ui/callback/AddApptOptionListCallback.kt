package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddApptTimeSlotData
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel

class AddApptOptionListCallback(
    private val vm: AddApptActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores available time slot options and stops loading.
    override fun onResult(data: Any) {
        val response = data as ArrayList<AddApptTimeSlotData>
        // timeSlots is a plain field assigned before isLoading flips, so an isLoading observer
        // reads the new slots.
        vm.timeSlots = response

        vm.isLoading.value = false
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows the error message as a toast.
    override fun showError(message: String) {
        // Previous slots are cleared before isLoading flips so they are not offered again.
        vm.timeSlots = ArrayList()
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
