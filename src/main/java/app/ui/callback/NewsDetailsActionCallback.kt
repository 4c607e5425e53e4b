/*
 * Re-fetches the news detail for newsId whatever the action's outcome. Each of the three paths
 * hands the result to a new NewsDetailsCallback.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel

class NewsDetailsActionCallback(val viewModel: NewsDetailsActivityViewModel): UiCallback {
    override fun showMessage(message: String) {
        // No toast is shown here; the text is dropped and the detail is loaded again.
        viewModel.repository.getNotificationDetail(NewsDetailsCallback(viewModel), viewModel.newsId)
    }

    override fun showError(message: String) {
        viewModel.repository.getNotificationDetail(NewsDetailsCallback(viewModel), viewModel.newsId)
    }


    override fun onRetry() {
        viewModel.repository.getNotificationDetail(NewsDetailsCallback(viewModel), viewModel.newsId)
    }
}
