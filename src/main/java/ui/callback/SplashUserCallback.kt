/*
 * Final splash step after device registration. Messages and errors become toasts, and onRetry
 * picks the update dialog or home from the stored general user data.
 */
package ui.callback

import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import app.callback.UiCallback
import com.peltator.cuckoo.di.AppComponent

class SplashUserCallback(
    private val activity: SplashScreenActivity
) : UiCallback {
    override fun showMessage(message: String) {
        UiCallback.ToastHelper.showInfoToast(message)
    }

    override fun showError(message: String) {
        UiCallback.ToastHelper.showErrorToast(message)
    }

    override fun onRetry() {
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        // If userGeneralData is null, nothing is done and the splash screen stays as it is.
        AppComponent.userData.userGeneralData?.let {
            if (it.isRequestUpdateApp) {
                this.activity.showUpdateDialog()
            } else {
                this.activity.navigateToHome()
            }
        }
    }
}
