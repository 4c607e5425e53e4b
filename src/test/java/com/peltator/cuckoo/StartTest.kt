/*
 * Checks under Robolectric what the launcher activity does by itself. The first test drives the
 * splash screen through setup and checks its dependency components and its data binding, then
 * waits until an access token appears in the stored preferences. The second test waits for the
 * splash screen to open its next screen, then checks that this is the sign-in screen and that the
 * server settings it stored have the expected form.
 */
package com.peltator.cuckoo

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cuckoo.inject.ActivityComponentImpl
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import app.binding.SingleConstraintBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherStartsTheAppBindsTheSplashAndFetchesAToken() {
        val intent = launcherIntent()
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()

        val app = splash.application as MyApplication
        assertNotNull(app.generatedComponent())
        assertTrue(splash.generatedComponent() is ActivityComponentImpl)
        // android.R.id.content holds the layout the activity set, so its first child is the
        // binding root. getBinding gives null for a view with no binding, and the is-check then
        // fails.
        val root = splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(DataBindingUtil.getBinding<SingleConstraintBindingImpl>(root) is SingleConstraintBindingImpl)

        waitFor("an access token") { AppComponent.userData.preferences.getString("accessToken", null) != null }
    }

    @Test
    fun splashChainStoresTheServerSettingsAndOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // peekNextStartedActivity only looks at the started intent and does not take it, so the
        // intent is still there for nextStartedActivity in the assertion below.
        waitFor("the sign-in screen") { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(PreLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val prefs = AppComponent.userData.preferences
        // These three checks test only the form of each stored value: a domain list that names
        // localhost, a web address, and text that opens with a bracket. They do not test the exact
        // content.
        assertTrue(prefs.getString("validDomains", "")!!.contains("localhost"))
        assertTrue(prefs.getString("loginBannerUrl", "")!!.startsWith("http"))
        assertTrue(prefs.getString("bannerSplashList", "")!!.startsWith("["))
    }
}
