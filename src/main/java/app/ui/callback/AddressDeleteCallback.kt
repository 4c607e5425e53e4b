/*
 * Starts an address delete from a chosen address. onResult builds request parameters from the
 * address, adds its id and a DELETE action, and posts them. A MyCartConfirmDeleteCallback on the
 * same view model handles the reply. The message and error paths clear the loading flag and show a
 * toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import app.ui.dialog.LinkUtils
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel

class AddressDeleteCallback(val viewModel: MyCartConfirmActivityViewModel):
    ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an AddressSubData, or this cast throws before any request is sent.
        val address = data as AddressSubData
        val params = LinkUtils.buildAddressParams(address)
        // id and action are set after buildAddressParams, so they replace any keys of the same
        // name that it put in the map.
        params["id"] = address.id
        params["action"] = "DELETE"
        viewModel.repository.postParams(params, MyCartConfirmDeleteCallback(viewModel))
    }

    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
