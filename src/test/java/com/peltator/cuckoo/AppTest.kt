package com.peltator.cuckoo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PreLoginWarningBindingBase
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.peltator.cuckoo.ui.activity.auth.LoginActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the stand-in backend where the app's api_base_url setting points, for each test, and lets
 * a test drive the main looper until the app's network calls have come back.
 */
abstract class AppTest {
    companion object {
        /** The seed's demo accounts (stubs/backend/seed.json). */
        const val ALICE = "900101145678"
        const val ALICE_PASSWORD = "Demo@1234"
        const val BOB = "850505105555"
        const val BOB_PASSWORD = "Bob@5678"
    }

    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // Activities get display-bound contexts, as on a device (the home rails and the order
        // stepper size their views from the screen width); Robolectric gives them only when asked.
        System.setProperty("robolectric.createActivityContexts", "true")
        val app = RuntimeEnvironment.getApplication()
        backend = BackendServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity of this package. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Opens the screen that from started last, as Android would, after checking its type. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        waitFor("${type.simpleName} to open") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The dialog shown last, once it shows, and the binding of its layout. */
    fun <B : androidx.databinding.ViewDataBinding> dialogBinding(): Pair<Dialog, B> {
        // The loading dialog shows while the request is out: wait for the dialog after it.
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !is app.appt.ui.LoadingDialog } == true }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)
        return dialog to DataBindingUtil.getBinding<B>(content!!.getChildAt(0))!!
    }

    /** Starts the app and signs in through its own screens: splash, pre-login and its warning, login. */
    fun signIn(nric: String = ALICE, password: String = ALICE_PASSWORD): MainHomeActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        return next(logIn(next(splash, PreLoginActivity::class.java), nric, password), MainHomeActivity::class.java)
    }

    /** From pre-login: the NRIC, its warning's proceed, then the password sent; the login screen it was sent from. */
    fun logIn(preLogin: PreLoginActivity, nric: String, password: String): LoginActivity {
        preLogin.binding.searchInputEditText.setText(nric)
        preLogin.binding.searchButton.performClick()
        dialogBinding<PreLoginWarningBindingBase>().second.proceedButton.performClick()
        val login = next(preLogin, LoginActivity::class.java)
        login.binding.remarkEditText.setText(password)
        login.binding.submitButton.performClick()
        return login
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper's clock moves on too, so delayed steps of the app run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
