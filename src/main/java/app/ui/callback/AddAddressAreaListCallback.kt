package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel

/**
 * Last step of loading an address for editing: the postcodes of its state fill postcodeList, then
 * isSuccess pushes the loaded address into the form.
 */
class AddAddressAreaListCallback(
    private val vm: AddAddressActivityViewModel
) : ResponseListener<Any> {

    override fun onResult(data: Any) {
        val response = data as ArrayList<AddressPostcodeData>
        vm.postcodeList = response
        vm.isLoading.value = false
        vm.isSuccess.value = true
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
