/*
 * Publishes the notification detail to newsDetail. Failures clear loading and toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel

class NewsDetailsCallback(val viewModel: NewsDetailsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be a NotificationDetailData, or the cast throws before loading is cleared.
        val news = data as NotificationDetailData
        viewModel.isLoading.value = false
        viewModel.newsDetail.value = news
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
