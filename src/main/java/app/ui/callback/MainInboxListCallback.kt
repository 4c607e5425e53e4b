/*
 * Posts the inbox notifications. Info and error replies are treated alike: the message is stored
 * and an empty list is posted, with no toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel

class MainInboxListCallback(val viewModel: MainInboxFragmentViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        viewModel.notificationsLiveData.value = (data as ArrayList<*>) as ArrayList<NotificationData>
    }

    override fun showMessage(message: String) {
        // errorMessage is set before the empty list so that list observers can read the text.
        viewModel.errorMessage = message
        viewModel.notificationsLiveData.value = ArrayList<NotificationData>()
    }

    override fun showError(message: String) {
        viewModel.errorMessage = message
        viewModel.notificationsLiveData.value = ArrayList<NotificationData>()
    }
}
