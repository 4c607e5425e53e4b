/*
 * Tests how the user repository sorts the backend's replies between onResult, showError and
 * showMessage. They also cover a 401 that needs a renewed token, a non-2xx body, a reply refused
 * inside a 200, and a device with no network. Each test except the last reaches the sign-in screen
 * through the splash and takes its UserRepository. call() then issues one request with an Outcome
 * listener and waits until any of its three fields is set. Tests that replace or stop the backend
 * start the usual one again on the same port.
 */
package com.peltator.cuckoo

import android.content.Context
import android.net.ConnectivityManager
import app.callback.ResponseListener
import app.network.callbacks.UserRepository
import backend.BackendServer
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress

/** How the app sorts the backend's answers: result "1", "0", "-1", a non-2xx body, a 401, no network. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest : AppTest() {

    /**
     * Records whichever callback the repository calls. done turns true as soon as any one field is
     * set, so call() stops waiting at the first answer. An onResult with a null response would
     * leave done false.
     */
    private class Outcome<T> : ResponseListener<T> {
        var result: T? = null
        var error: String? = null
        var message: String? = null
        val done get() = result != null || error != null || message != null
        override fun onResult(response: T) { result = response }
        override fun showMessage(message: String) { this.message = message }
        override fun showError(message: String) { error = message }
    }

    /** The app as a user starts it, up to the sign-in screen; its user repository. */
    private fun startApp(): UserRepository {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // A started activity, the sign-in screen, means the splash has finished its startup calls,
        // so the repository is ready to use.
        waitFor("the sign-in screen") { shadowOf(splash).peekNextStartedActivity() != null }
        return splash.userRepository
    }

    /**
     * The request lambda receives the listener and starts the call. The wait ends when the
     * repository reports through any callback.
     */
    private fun <T> call(what: String, request: (Outcome<T>) -> Unit): Outcome<T> {
        val outcome = Outcome<T>()
        request(outcome)
        waitFor(what) { outcome.done }
        return outcome
    }

    @Test
    fun resultOneDeliversTheResultsetAndZeroAndMinusOneTheServersText() {
        val users = startApp()
        val routed = call<PreLoginResponseData>("pre-login") { users.preLogin(it, "900101145678") }
        // A result of "1" hands the parsed data to onResult. Here the username matches the NRIC
        // sent.
        assertEquals("900101145678", routed.result!!.username)

        val wrong = call<String>("a wrong password") { users.login("900101145678", "not-the-password", it) }
        assertNull(wrong.result)
        // The first wrong password reaches showError with no result.
        assertNotNull(wrong.error)

        var locked = wrong
        // Five more wrong attempts, six in all. After the last one, the reply arrives through
        // showMessage rather than showError.
        repeat(5) { locked = call("another wrong password") { users.login("900101145678", "not-the-password", it) } }
        assertNull(locked.result)
        assertNotNull(locked.message)
    }

    @Test
    fun expiredTokenIsRenewedAndTheCallRepeated() {
        val users = startApp()
        val before = AppComponent.userData.preferences.getString("accessToken", null)
        // expireTokens makes the backend refuse the current token with a 401. The repository then
        // has to renew the token and repeat the pre-login.
        backend.expireTokens()
        val routed = call<PreLoginResponseData>("pre-login after a 401") { users.preLogin(it, "900101145678") }
        assertEquals("900101145678", routed.result!!.username)
        // A different stored accessToken shows the renewed token was saved to preferences.
        assertNotEquals(before, AppComponent.userData.preferences.getString("accessToken", null))
    }

    @Test
    fun nonSuccessReplyShowsTheErrorBodysText() {
        val users = startApp()
        // The usual backend must stop first to free the port for the replacement server.
        backend.stop()
        val failing = HttpServer.create(InetSocketAddress("localhost", backend.port()), 0)
        failing.createContext("/") { exchange ->
            // The address list is refused inside a 200 reply; every other call finds the server down.
            val refused = exchange.requestURI.path.endsWith("getAddressList")
            val body = """{"result":"0","data":"${if (refused) "No address book here" else "Down for maintenance"}"}""".toByteArray()
            // The length is the byte count of the body, and use closes the body stream so the
            // exchange completes.
            exchange.sendResponseHeaders(if (refused) 200 else 503, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        failing.start()
        try {
            val down = call<PreLoginResponseData>("a 503") { users.preLogin(it, "900101145678") }
            // For the 503, the text in the error body's data field is what reaches showError.
            assertEquals("Down for maintenance", down.error)
            val addresses = call<BaseDataResponse<*>>("a refused address list") { users.getAddressList(it) }
            assertNull(addresses.result)
            // A result of "0" inside a 200 is reported through showError with the server's text,
            // and no result is delivered.
            assertEquals("No address book here", addresses.error)
        } finally {
            // stop(0) shuts the replacement server without a delay. The usual backend is then
            // started again on the same port.
            failing.stop(0)
            backend = BackendServer.start(backend.port())
        }
    }

    @Test
    fun withoutANetworkTheSplashShowsTheNoInternetDialogAndAsksNothing() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network info makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup()
        // Idling the main looper runs the work the splash posted, including showing the dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.label_no_internet_connection),
            shadowOf(dialog).message.toString()
        )
        // No accessToken was stored, so no sign-in call was made.
        assertNull(AppComponent.userData.preferences.getString("accessToken", null))

        // Once the screen is gone, a later report has no screen to show its dialog on.
        splash.pause().stop().destroy()
        MyApplication.instance.showNoInternetDialog()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The latest dialog is still the same object, so the second report opened no new dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }
}
