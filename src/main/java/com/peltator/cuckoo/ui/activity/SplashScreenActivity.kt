/*
 * Shows the splash layout and waits for a push token before moving on to fetch an access token.
 * Page name and id extras are copied into the shared user data. With no network, the app-wide
 * no-internet dialog is shown and nothing else happens. A stored token lets navigation start at
 * once. A missing token first requests one from Firebase and hands its completion to
 * ActivityCallbacks bound to this activity.
 */
package com.peltator.cuckoo.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.PlainViewBinding
import app.cuckoo.inject.ActivityCallbacks
import app.cuckoo.inject.BaseActivity
import app.network.callbacks.MainRepository
import app.network.callbacks.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.network.isNetworkAvailable
import com.lanvafen.core.utility.runDelayedOnMainLooper
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication
import javax.inject.Inject
import com.peltator.cuckoo.di.AppComponent
import start.SplashScreenEntryPoint
import ui.callback.SplashGeneralDataLambda

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity<PlainViewBinding>(R.layout.activity_splash_screen) {

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var userRepository: UserRepository

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // The activity component gives this screen its repositories once the context exists.
        addOnContextAvailableListener {
            (generatedComponent() as SplashScreenEntryPoint).injectSplashActivity(this)
        }
    }

    override fun onIntentExtras(intentExtras: Bundle?) {
        intentExtras?.let {
            val pageName = it.getString("PageName", "")
            val pageId = it.getString("PageID", "")
            // Both extras must be non-empty; if either is absent or empty, the stored page name
            // and id are left unchanged.
            if (pageName.isNotEmpty() && pageId.isNotEmpty()) {
                // The shared component must already exist; otherwise this throws VerifyError
                // instead of writing into user data.
                if (AppComponent.instance == null) {
                    throw VerifyError("component is not initialized.")
                }
                val userData = AppComponent.userData
                userData.setPageName(pageName)
                userData.setPageId(pageId)
            }
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        if (!MyApplication.Companion.getInstance().isNetworkAvailable()) {
            MyApplication.Companion.getInstance().showNoInternetDialog()
            return
        }
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
        // A missing preference and an empty stored value are treated alike, so both lead to a
        // token request.
        var firebaseToken: String? = userData.preferences.getString("firebaseNotifToken", null)
        if (firebaseToken == null) {
            firebaseToken = ""
        }
        // Fetch a push token first when none has been stored yet
        if (firebaseToken.isEmpty()) {
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(ActivityCallbacks(this))
            } catch (e: Exception) {
                navigateToNextScreen()
            }
        } else {
            navigateToNextScreen()
        }
    }

    fun navigateToNextScreen() {
        // Waits 250 ms on the main looper, then requests an access token with a callback bound to
        // this activity.
        runDelayedOnMainLooper(250) { userRepository.fetchAccessToken(SplashGeneralDataLambda(this@SplashScreenActivity)) }
    }

    public override fun onResume() {
        super.onResume()
    }
}
