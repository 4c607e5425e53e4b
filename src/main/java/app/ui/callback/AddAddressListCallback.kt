package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel

class AddAddressListCallback(
    private val vm: AddAddressActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores the state list; without a selected area it finishes loading,
    // otherwise it fetches the areas for the address's country and state.
    override fun onResult(data: Any) {
        // The payload must be an ArrayList<AddressStateData>; anything else throws
        // ClassCastException before stateList is touched.
        val response = data as ArrayList<AddressStateData>
        vm.stateList = response

        // An empty selectedAreaName means no area has to be restored, so the flow ends here.
        // Otherwise isLoading stays true and the flow continues in AddAddressAreaListCallback.
        if(vm.selectedAreaName.isEmpty()){
            vm.isLoading.value = false
            vm.isSuccess.value = true
        }else{
            // The postcode request reads countryCode and stateCode from vm.address, so both must
            // already be set.
            vm.addressRepository
                .fetchAddressPostcodes(
                    vm.address.countryCode,
                    vm.address.stateCode,
                    AddAddressAreaListCallback(vm)
                )
        }

    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast — no navigation triggered.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
