/*
 * Third splash step: saves the login banner url, notifies login-banner listeners, then fetches the
 * splash banner list so that SplashBannerListCallback continues the chain.
 */
package ui.callback

import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import app.callback.ResponseListener
import com.peltator.cuckoo.di.AppComponent

class SplashBannerUrlCallback(
    private val activity: SplashScreenActivity
) : ResponseListener<String> {
    override fun onResult(data: String) {
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
        userData.preferences.edit().putString("loginBannerUrl", data).apply()
        userData.loginBannerListeners?.forEach {
            it.onLoginBannerChanged()
        }
        // The next fetch starts only from onResult; showMessage and showError only show toasts and
        // start no further request.
        this.activity.mainRepository.fetchSplashBanners(SplashBannerListCallback(activity))
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
