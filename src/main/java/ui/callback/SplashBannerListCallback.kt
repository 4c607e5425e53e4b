/*
 * Last fetch step of the splash chain. It stores the banner list as JSON and notifies
 * splash-banner listeners. It then sends the user to login or registers the device, which passes
 * control on to SplashUserCallback.
 */
package ui.callback

import com.google.gson.Gson
import com.peltator.cuckoo.network.model.SplashBannerData
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import app.callback.ResponseListener
import com.peltator.cuckoo.di.AppComponent

class SplashBannerListCallback(
    private val activity: SplashScreenActivity
) : ResponseListener<ArrayList<SplashBannerData>> {
    override fun onResult(data: ArrayList<SplashBannerData>) {
        val gson = Gson()
        val bannerUrls = gson.toJson(data)

        // Reading AppComponent.userData needs an initialized component; a missing instance throws
        // VerifyError instead of returning quietly.
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
        userData.preferences.edit().putString("bannerSplashList", bannerUrls).apply()
        // A null listener list is skipped. Listeners are told only after the new list is written
        // under "bannerSplashList".
        userData.splashBannerListeners?.forEach {
            it.onSplashBannersChanged()
        }

        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        // Without userGeneralData the chain ends at login. Otherwise device registration carries
        // it on, and SplashUserCallback picks the next screen.
        if (AppComponent.userData.userGeneralData == null) {
            this.activity.navigateToLogin()
        } else {
            this.activity.userRepository.registerDevice(SplashUserCallback(activity))
        }
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
