package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel

/**
 * First step of loading an address for editing: the address replaces the form's one, then the
 * state list for its country is fetched through AddAddressListCallback.
 */
class AddressDetailCallback(
    private val vm: AddAddressActivityViewModel
) : ResponseListener<Any> {

    override fun onResult(data: Any) {
        val response = data as AddressSubData
        vm.address = response
        vm.addressRepository
            .fetchAddressStates(AddAddressListCallback(vm), vm.address.countryCode)
    }

    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
