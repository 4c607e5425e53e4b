/*
 * Feeds the appointment list to the view model. Both failure paths post an empty list, which shows
 * the list as empty.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.ApptGeneralData
import com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel

class ApptListCallback(val viewModel: ApptListFragmentViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        viewModel.apptListLiveData.value = (data as ArrayList<*>) as ArrayList<ApptGeneralData>
    }

    override fun showMessage(message: String) {
        // An info reply clears errorMessage and toasts, so the empty list that follows carries no
        // error text.
        viewModel.errorMessage = ""
        viewModel.apptListLiveData.value = ArrayList<ApptGeneralData>()
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        // errorMessage is set before the empty list is posted, so a list observer can read it. No
        // toast is shown on this path.
        viewModel.errorMessage = message
        viewModel.apptListLiveData.value = ArrayList<ApptGeneralData>()
    }
}
