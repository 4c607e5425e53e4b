/*
 * Second splash step: the option list of strings is saved as JSON under "validDomains" and domain
 * listeners are notified. The login banner fetch follows, with SplashBannerUrlCallback handling
 * its result.
 */
package ui.callback

import com.google.gson.Gson
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import app.callback.ResponseListener
import com.peltator.cuckoo.di.AppComponent

class SplashDomainsCallback(
    private val activity: SplashScreenActivity
) : ResponseListener<ArrayList<String>> {
    override fun onResult(data: ArrayList<String>) {
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
        val gson = Gson()
        val editor = userData.preferences.edit()
        // Gson writes the list as a JSON array string, for example ["a.com","b.org"] for two
        // entries.
        val domains = gson.toJson(data)
        editor.putString("validDomains", domains).apply()
        // Listeners are notified only after the new value has been put and applied; a null
        // listener list is skipped.
        userData.domainListeners?.forEach {
            it.onDomainsChanged()
        }
        this.activity.mainRepository.fetchLoginBanner(SplashBannerUrlCallback(activity))
    }

    override fun showMessage(message: String) {
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
