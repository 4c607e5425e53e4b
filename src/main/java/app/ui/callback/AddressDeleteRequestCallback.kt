package app.ui.callback

import app.callback.ResponseListener
import app.ui.dialog.LinkUtils
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel

class AddressDeleteRequestCallback(
    private val vm: AddressBookActivityViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Builds address request params from the response and fires the actual delete network call.
    override fun onResult(data: Any) {
        val response = data as AddressSubData
        // The parameters are built from the fetched address, then id and action are added. HashMap
        // put replaces same-named keys, so these two always win.
        val map: HashMap<String, Any?> = LinkUtils.buildAddressParams(response)

        map["id"] = response.id
        map["action"] = "DELETE"

        // isLoading stays true across this request; AddressDeleteResultCallback clears it.
        vm.profileRepository
            .postParams(
                map,
                AddressDeleteResultCallback(vm)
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
