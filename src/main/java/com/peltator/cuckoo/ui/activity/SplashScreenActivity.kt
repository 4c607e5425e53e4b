package com.peltator.cuckoo.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.PlainViewBinding
import app.cuckoo.inject.ActivityCallbacks
import app.network.callbacks.MainRepository
import app.network.callbacks.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.network.isNetworkAvailable
import com.lanvafen.core.utility.runDelayedOnMainLooper
import com.peltator.cuckoo.base.MyApplication
import javax.inject.Inject
import di.AppComponent
import ui.callback.SplashGeneralDataLambda
import presentation.BindingActivity

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BindingActivity<PlainViewBinding>() {

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var userRepository: UserRepository

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun readIntentExtras(intentExtras: Bundle?) {
        intentExtras?.let {
            val pageName = it.getString("PageName", "")
            val pageId = it.getString("PageID", "")
            if (pageName.isNotEmpty() && pageId.isNotEmpty()) {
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
        setLightStatusBar(this)
        if (!isNetworkAvailable(MyApplication.Companion.getInstance())) {
            MyApplication.Companion.getInstance().showNoInternetDialog()
            return
        }
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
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
        runDelayedOnMainLooper(250) { userRepository.fetchAccessToken(SplashGeneralDataLambda(this@SplashScreenActivity)) }
    }

    public override fun onResume() {
        super.onResume()
    }
}
