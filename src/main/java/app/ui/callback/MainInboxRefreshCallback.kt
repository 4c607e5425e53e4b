/*
 * On onRetry, reloads the inbox through the view model. Info and error replies only toast.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel

class MainInboxRefreshCallback(val viewModel: MainInboxFragmentViewModel):UiCallback {
    override fun showMessage(message: String) {
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        UiCallback.ToastHelper.showErrorToast(message)
    }

    /**
     * A refresh that reaches onRetry asks loadNotifications for fresh data.
     */
    override fun onRetry() {
        viewModel.loadNotifications()
    }

}
