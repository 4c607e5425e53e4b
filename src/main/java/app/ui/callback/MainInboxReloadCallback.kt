/*
 * On onRetry, triggers a new inbox load. Info and error replies toast and do nothing more.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel

class MainInboxReloadCallback(val viewModel: MainInboxFragmentViewModel): UiCallback {
    override fun showMessage(message: String) {
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        UiCallback.ToastHelper.showErrorToast(message)
    }


    /**
     * onRetry is the only path here that loads again.
     */
    override fun onRetry() {
        viewModel.loadNotifications()
    }
}
