package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.AddressListResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel

class AddressBookResponseCallback(
    private val vm: AddressBookActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Extracts the address list, the allow-new-address flag, and message from the response.
    // Stops loading and signals success.
    override fun onResult(data: Any) {
        val response = data as BaseDataResponse<*>
        // resultset must be an AddressListResponse, or the cast throws before any field is
        // assigned.
        val newList = (response.resultset as AddressListResponse).addressList
        vm.addressList = newList
        // canAddNewAddress is set from isAllowToAddNewAddress.
        vm.canAddNewAddress = response.resultset.isAllowToAddNewAddress
        // errorMessage takes response.data even on success.
        vm.errorMessage = response.data

        // All plain fields are assigned before the LiveData updates, so success observers see a
        // complete snapshot.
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
