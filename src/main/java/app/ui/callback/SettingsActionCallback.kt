/*
 * Handles a settings action. All three paths clear loading and set loadingState to true, so the
 * screen reacts the same way whatever the result.
 */
package app.ui.callback

import app.callback.UiCallback
import com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel

class SettingsActionCallback(val viewModel: SettingsActivityViewModel): UiCallback {
    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        viewModel.loadingState.value = true
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        viewModel.loadingState.value = true
    }


    override fun onRetry() {
        viewModel.isLoading.value = false
        viewModel.loadingState.value = true
    }
}
