/*
 * Fills the view model's area list from a district-list reply. Info and error replies only raise a
 * toast and leave the list unchanged.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel

class AddressDistrictListCallback(val viewModel: AddressDistrictFragmentViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ArrayList, or the cast throws. Its elements are taken as AddressAreaData
        // without a per-item check.
        viewModel.areaLiveData.value = (data as ArrayList<*>) as ArrayList<AddressAreaData>
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
