/*
 * Fills the view model's postcode list from a district-load reply. Info and error replies only
 * toast and leave the list untouched.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel

class AddressDistrictLoadCallback(val viewModel: AddressDistrictFragmentViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ArrayList, or the cast throws. Its elements are taken as
        // AddressPostcodeData without being checked one by one.
        viewModel.postcodeLiveData.value = (data as ArrayList<*>) as ArrayList<AddressPostcodeData>
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
