/*
 * Drives the app's sign-in screens end to end under Robolectric, with a stub backend answering the
 * app's calls. The private helpers build on each other. preLogin launches the app up to pre-login,
 * and lookUp submits a username and returns the warning dialog. loginScreen, login and
 * registerScreen go on from that dialog. toastAfter and alertAfter wrap an action and wait for the
 * toast or alert it causes. tapAgain lets the tap guard lapse before a repeat tap. seedBackend
 * swaps the server's data, so a test must call it before the app makes the calls it should affect.
 * Started activities are popped from the activity shadows, so each test peeks where it must leave
 * an intent in place for later steps.
 */
package com.peltator.cuckoo

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.PreLoginWarningBindingBase
import app.binding.SecurityQuestionBinding2
import app.binding.TextFieldBinding
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.auth.AuthCodeActivity
import com.peltator.cuckoo.ui.activity.auth.ForgotPasswordActivity
import com.peltator.cuckoo.ui.activity.auth.LoginActivity
import com.peltator.cuckoo.ui.activity.auth.PasswordResetSuccessActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import com.peltator.cuckoo.ui.activity.auth.RegisterActivity
import com.peltator.cuckoo.ui.activity.auth.ResetPasswordActivity
import com.peltator.cuckoo.ui.activity.auth.SecurityQuestionActivity
import com.peltator.cuckoo.ui.activity.auth.SuccessVerifyProfileActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {

    private companion object {
        /**
         * An NRIC the seeded backend has no account for, so pre-login offers registration for it.
         */
        const val CAROL = "991231145555"
    }

    /** The app from its start to the pre-login screen. */
    private fun preLogin(): PreLoginActivity {
        // setup() takes the splash through create, start and resume, and the pre-login screen is
        // then taken from what the splash starts.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        return next(splash, PreLoginActivity::class.java)
    }

    /** Pre-login with the username typed: the warning dialog the server's answer brings. */
    private fun lookUp(preLogin: PreLoginActivity, username: String): PreLoginWarningBindingBase {
        preLogin.binding.searchInputEditText.setText(username)
        // The search runs on the server, so the dialog binding is fetched only after the click;
        // callers act on it through proceedButton.
        preLogin.binding.searchButton.performClick()
        return dialogBinding<PreLoginWarningBindingBase>().second
    }

    private fun loginScreen(nric: String): LoginActivity {
        val preLogin = preLogin()
        // For a known NRIC, proceeding on the warning starts login alone; an unknown NRIC starts
        // login and register together, which is why registerScreen drains the whole stack instead.
        lookUp(preLogin, nric).proceedButton.performClick()
        return next(preLogin, LoginActivity::class.java)
    }

    private fun login(nric: String, password: String): LoginActivity {
        val login = loginScreen(nric)
        // remarkEditText is the field that takes the password here. The method returns right after
        // the click, so each caller waits for whatever the answer brings.
        login.binding.remarkEditText.setText(password)
        login.binding.submitButton.performClick()
        return login
    }

    /** The screens page02 starts in one go (login, then register over it), in that order. */
    private fun startedStack(from: Activity): List<Intent> {
        val shadow = shadowOf(from)
        // Only the first start is awaited, and everything started by then is drained at once, so
        // this relies on both screens being started in the same step.
        waitFor("the register stack") { shadow.peekNextStartedActivity() != null }
        // Reversed so the list reads in start order, login first and register last, as the
        // pre-login test asserts.
        return generateSequence { shadow.nextStartedActivity }.toList().reversed()
    }

    private fun registerScreen(nric: String): RegisterActivity {
        val preLogin = preLogin()
        lookUp(preLogin, nric).proceedButton.performClick()
        // Register is built from its exact started intent, so whatever pre-login put into that
        // intent, such as the NRIC, reaches the screen.
        return Robolectric.buildActivity(RegisterActivity::class.java, startedStack(preLogin).last()).setup().get()
    }

    /** The message the app toasts after action. */
    private fun toastAfter(action: () -> Unit): String {
        // Counting toasts first means an earlier toast with the same text cannot satisfy the wait.
        val before = ShadowToast.shownToastCount()
        action()
        waitFor("a message") { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The alert dialog the app shows after action. */
    private fun alertAfter(action: () -> Unit): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        action()
        // The alert must be a different dialog from the one seen before the action, and it must be
        // showing; when no alert existed yet, before is null and any shown alert counts.
        waitFor("an alert") { ShadowAlertDialog.getLatestAlertDialog().let { it != before && it?.isShowing == true } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Turns the shadow's message into a plain string so tests can compare it with string
     * resources.
     */
    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /** Taps a button again a moment later (the app's buttons ignore taps within half a second). */
    private fun tapAgain(view: View) {
        // 600 ms clears the half-second window with a margin, and idling the main looper also runs
        // anything the app posted meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /** Taps the link a text view carries (its clickable span). */
    private fun tapLink(view: TextView) {
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
    }

    private fun code(nric: String): String {
        // lastCode gives the newest code issued for the NRIC, so after a resend it returns the
        // replacement, not the first code.
        waitFor("a code for $nric") { BackendServer.lastCode(nric) != null }
        return BackendServer.lastCode(nric)!!
    }

    /** Restarts the backend on its port with the seed as changed here. */
    private fun seedBackend(change: (JsonObject) -> Unit) {
        // The stub's own seed file is read fresh on each call, so changes made by one test do not
        // carry over to another.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        change(seed)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // The port is read before stop() and reused, so URLs the app built from the old server's
        // address still reach the new one.
        val port = backend.port()
        backend.stop()
        backend = BackendServer.start(port, file.toPath())
    }

    /**
     * first() throws when no seeded user has this NRIC, so a typo in a test fails at seeding
     * rather than later.
     */
    private fun JsonObject.user(nric: String) =
        getAsJsonArray("users").map { it.asJsonObject }.first { it["nric"].asString == nric }

    /** The link as the browser sends it: the activity the package manager resolves it to starts. */
    private fun sendDeepLink(home: MainHomeActivity, uri: String) {
        // The browsable category makes this match only the intent filters a browser link may
        // reach.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        // single() fails on zero or several matches, so this also checks that the link resolves to
        // exactly one activity.
        val target = home.packageManager.queryIntentActivities(link, 0).single().activityInfo
        link.setClassName(target.packageName, target.name)
        // The activity is started by hand from the resolved class, with the link intent as its
        // intent, the way the system would deliver it.
        Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), link).setup()
    }

    // ---- job 1: pre-login ----

    @Test
    fun preLoginOfAnUnknownNricOpensRegisterOverLogin() {
        val preLogin = preLogin()
        val warning = lookUp(preLogin, CAROL)
        assertTrue(warning.titleView.text.toString().contains("Would you like to register?"))
        assertEquals("Register", warning.proceedButton.text.toString())
        warning.proceedButton.performClick()
        // Both starts come from the single Register tap.
        val started = startedStack(preLogin)
        assertEquals(listOf(LoginActivity::class.java.name, RegisterActivity::class.java.name),
            started.map { it.component!!.className })
        // started[1] is the register intent; building from it shows that the NRIC travels in that
        // intent.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, started[1]).setup().get()
        assertEquals(CAROL, register.binding.inputCodeEt.text.toString())
    }

    @Test
    fun preLoginRefusesAnEmptyFieldAndANameThatIsNoNric() {
        val preLogin = preLogin()
        // With the field empty, the app refuses locally with its own string and sends nothing.
        assertEquals(preLogin.getString(R.string.label_pre_login_need_fill),
            toastAfter { preLogin.binding.searchButton.performClick() })
        preLogin.binding.searchInputEditText.setText("carol")
        // "carol" is no NRIC, and the server answers that no account exists; tapAgain is needed
        // because this second tap comes within the guard window.
        assertTrue(toastAfter { tapAgain(preLogin.binding.searchButton) }.startsWith("No account was found"))
        // Neither refusal may start a screen.
        assertNull(shadowOf(preLogin).peekNextStartedActivity())
    }

    // ---- job 2: login ----

    @Test
    fun preLoginAndLoginOpenHomeAsTheUser() {
        val login = loginScreen(ALICE)
        assertEquals(ALICE, login.binding.searchEditText.text.toString())
        login.binding.remarkEditText.setText(ALICE_PASSWORD)
        // The keyboard's Done signs in as the button does.
        login.binding.remarkEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Reaching home and the stored user's name together show that the Done action completed a
        // real sign-in.
        next(login, MainHomeActivity::class.java)
        val user = AppComponent.userDataStore.getUserData()!!
        assertEquals(ALICE, user.username)
        assertEquals("Alice Tan", user.displayName)
    }

    @Test
    fun wrongPasswordsShowTheServersMessageThenTheLockedAccountGetsTheHelpLink() {
        val login = loginScreen(ALICE)
        login.binding.remarkEditText.setText("Wrong@1")
        // The text is the server's own, counting the attempts left after this first failure.
        assertEquals("The NRIC or password is incorrect. 4 attempts left.",
            toastAfter { login.binding.submitButton.performClick() })
        assertNull(shadowOf(login).peekNextStartedActivity())
        // One failure plus these three makes four; the fifth wrong password below gets the locked
        // message.
        repeat(3) { toastAfter { tapAgain(login.binding.submitButton) } }
        assertTrue(toastAfter { tapAgain(login.binding.submitButton) }.contains("locked"))

        // Pre-login now sends the user to the help page (the server's external link).
        val preLogin = preLogin()
        val warning = lookUp(preLogin, ALICE)
        assertTrue(warning.titleView.text.toString().contains("locked"))
        warning.proceedButton.performClick()
        val web = next(preLogin, WebViewActivity::class.java)
        // The help page URL is the backend's base URL plus page/help, handed over in the web
        // view's extra.
        assertEquals(backend.baseUrl() + "page/help", web.intent.getStringExtra("web_view_url_extras"))
    }

    @Test
    fun loginNeedsBothFields() {
        val login = loginScreen(ALICE)
        // Both fields are empty here, and the check runs before any call to the server.
        assertEquals(login.getString(R.string.label_login_need_fill), toastAfter { login.binding.submitButton.performClick() })
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun loginOfAnOutdatedAppAsksForTheUpdate() {
        // A minimum version of 2.0.0 above the user's 1.0.0 makes the login answer ask for an
        // update.
        seedBackend { seed ->
            seed.getAsJsonObject("settings").addProperty("minAppVersion", "2.0.0")
            seed.user(ALICE).addProperty("appVersion", "1.0.0")
        }
        val login = login(ALICE, ALICE_PASSWORD)
        // The empty action only waits: the login click has already gone out, and its answer brings
        // the alert.
        val update = alertAfter { }
        assertEquals(login.getString(R.string.label_update_app_message), update.message())
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the store page") { shadowOf(login).peekNextStartedActivity() != null }
        // The positive button opens the store page for the app's package.
        assertEquals("market://details?id=com.peltator.cuckoo", shadowOf(login).nextStartedActivity.dataString)
    }

    @Test
    fun loginLogsOutWhenTheServerAsksThenPromptsForEkyc() {
        seedBackend { seed ->
            seed.user(BOB).addProperty("pendingSecurity", false)
            seed.user(BOB).addProperty("requestLogOut", true)
        }
        // The server asks for a logout: the stored user goes and sign-in starts again.
        val loggedOut = login(BOB, BOB_PASSWORD)
        val preLogin = next(loggedOut, PreLoginActivity::class.java)
        // The logout cleared the stored user entirely.
        assertNull(AppComponent.userDataStore.getUserData())

        // Asked once: the next sign-in finds eKYC still pending; the prompt opens the verification
        // page, or lets the user go home.
        lookUp(preLogin, BOB).proceedButton.performClick()
        val login = next(preLogin, LoginActivity::class.java)
        login.binding.remarkEditText.setText(BOB_PASSWORD)
        val prompt = alertAfter { login.binding.submitButton.performClick() }
        assertEquals("Complete the eKYC check to redeem rewards.", prompt.message())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the browser, whose answer comes back as a cuckoo-plus://ekyc link
        waitFor("the browser") { shadowOf(login).peekNextStartedActivity() != null }
        val page = shadowOf(login).nextStartedActivity
        // Comparing a pair checks the action and the URL, base URL plus ekyc/ and the NRIC, in one
        // assertion.
        assertEquals(Intent.ACTION_VIEW to backend.baseUrl() + "ekyc/$BOB", page.action to page.dataString)
        // Signing in again brings the eKYC prompt back, and its negative button lets the user go
        // home without verifying.
        alertAfter { tapAgain(login.binding.submitButton) }.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        next(login, MainHomeActivity::class.java)
    }

    // ---- job 3: register ----

    @Test
    fun registerVerifyTheCodeAndSignInAsTheNewAccount() {
        val register = registerScreen(CAROL)
        with(register.binding) {
            // The values go into the fields as named; the assertions at the end read the name and
            // number back from the stored user.
            inputEmailEt.setText("Carol Ng")
            inputAltEt.setText("0123456789")
            inputPhoneEt.setText("carol@example.com")
            inputPasswordEt.setText("Carol@123")
            inputNameEt.setText("Carol@123")
            agreeCheckBox.isChecked = true
            submitMb.performClick()
        }
        val authCode = next(register, AuthCodeActivity::class.java)
        // The register call sent the first code; the link asks for another, which replaces it.
        val first = code(CAROL)
        // Tapping the title's link asks for a new code, and the app confirms with an alert.
        alertAfter { tapLink(authCode.binding.titleText) }
        val second = BackendServer.lastCode(CAROL)!!
        assertTrue(second != first)
        authCode.binding.inputField.setText(second)
        authCode.binding.actionButton.performClick()
        // A verified code returns to pre-login rather than signing in, so the new account signs in
        // by hand.
        val back = next(authCode, PreLoginActivity::class.java)
        lookUp(back, CAROL).proceedButton.performClick()
        val login = next(back, LoginActivity::class.java)
        login.binding.remarkEditText.setText("Carol@123")
        login.binding.submitButton.performClick()
        // A new account answers its security questions first.
        next(login, SecurityQuestionActivity::class.java)
        val user = AppComponent.userDataStore.getUserData()!!
        assertEquals("Carol Ng", user.displayName)
        // The number entered as 0123456789 is stored as +60-123456789: the leading 0 is dropped
        // and +60- put in front.
        assertEquals("+60-123456789", user.contactNo)
    }

    @Test
    fun registerChecksItsFormThenTheServer() {
        val register = registerScreen(ALICE)
        with(register.binding) {
            inputEmailEt.setText("Alice Again")
            inputAltEt.setText("012 3456789")
            inputPhoneEt.setText("alice2@example.com")
            inputPasswordEt.setText("Alice@123")
            inputNameEt.setText("Alice@124")
            // The form is checked in this order, one refusal per tap. First the number with a
            // space is refused, then passwords Alice@123 and Alice@124 that differ, then the
            // unticked terms. Only then does the server refuse a known NRIC.
            assertEquals(register.getString(R.string.register_error_invalid_phone), toastAfter { submitMb.performClick() })
            inputAltEt.setText("0123456789")
            assertEquals(register.getString(R.string.register_error_same_password), toastAfter { tapAgain(submitMb) })
            inputNameEt.setText("Alice@123")
            assertEquals(register.getString(R.string.register_error_tnc), toastAfter { tapAgain(submitMb) })
            agreeCheckBox.isChecked = true
            assertEquals("This NRIC is already registered. Please sign in.", toastAfter { tapAgain(submitMb) })
            // Even the server's refusal leaves the user on the register screen.
            assertNull(shadowOf(register).peekNextStartedActivity())

            // The footer link opens the terms page from the app's default URL resource.
            tapLink(footerMtv)
            val tnc = shadowOf(register).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, tnc.component!!.className)
            assertEquals(register.getString(R.string.default_tnc_url), tnc.getStringExtra("web_view_url_extras"))
            // The other link leads back to pre-login.
            tapLink(inputLabelMtv)
            next(register, PreLoginActivity::class.java)
        }
    }

    // ---- job 4: forgot and reset password ----

    @Test
    fun forgotPasswordResetsItAndOnlyTheNewOneSignsIn() {
        val login = loginScreen(ALICE)
        // hintText is the entry point to the forgot-password screen.
        login.binding.hintText.performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)
        forgot.binding.nricEditText.setText(ALICE)
        forgot.binding.requestButton.performClick()
        val authCode = next(forgot, AuthCodeActivity::class.java)
        val first = code(ALICE)
        val resent = alertAfter { tapLink(authCode.binding.titleText) }
        // The resend alert shows the app's request-code message, not text from the server.
        assertEquals(authCode.getString(R.string.auth_code_request_code_msg), resent.message())
        val second = BackendServer.lastCode(ALICE)!!
        assertTrue(second != first)
        authCode.binding.inputField.setText(second)
        authCode.binding.actionButton.performClick()
        val reset = next(authCode, ResetPasswordActivity::class.java)
        reset.binding.firstInput.setText("New@4321")
        reset.binding.secondInput.setText("New@4321")
        reset.binding.submitButton.performClick()
        val success = next(reset, PasswordResetSuccessActivity::class.java)
        success.binding.resetLoginButton.performClick()
        next(success, PreLoginActivity::class.java)

        // After the reset the old password is refused with the server's "incorrect" message and
        // the new one signs in; tapAgain is needed because the same button is tapped twice.
        val again = loginScreen(ALICE)
        again.binding.remarkEditText.setText(ALICE_PASSWORD)
        assertTrue(toastAfter { again.binding.submitButton.performClick() }.contains("incorrect"))
        again.binding.remarkEditText.setText("New@4321")
        tapAgain(again.binding.submitButton)
        next(again, MainHomeActivity::class.java)
    }

    @Test
    fun resetFlowRefusesEmptyFieldsAWrongCodeAndUnequalPasswords() {
        val login = loginScreen(ALICE)
        login.binding.hintText.performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)
        assertEquals(forgot.getString(R.string.forgot_password_empty_warning),
            toastAfter { forgot.binding.requestButton.performClick() })
        forgot.binding.nricEditText.setText(ALICE)
        tapAgain(forgot.binding.requestButton)
        val authCode = next(forgot, AuthCodeActivity::class.java)
        val right = code(ALICE)
        assertEquals(authCode.getString(R.string.auth_code_empty_warning),
            toastAfter { authCode.binding.actionButton.performClick() })
        // Sends a code that differs from the right one: if the right code is 000000 it sends
        // 111111, otherwise 000000.
        authCode.binding.inputField.setText(if (right == "000000") "111111" else "000000")
        // The wrong-code toast's text is not checked; the test waits for it so the next tap comes
        // after the answer.
        toastAfter { tapAgain(authCode.binding.actionButton) }
        assertNull(shadowOf(authCode).peekNextStartedActivity())
        authCode.binding.inputField.setText(right)
        tapAgain(authCode.binding.actionButton)
        val reset = next(authCode, ResetPasswordActivity::class.java)
        reset.binding.firstInput.setText("New@4321")
        // Only the first password field is filled, which counts as empty.
        assertEquals(reset.getString(R.string.reset_password_empty_warning),
            toastAfter { reset.binding.submitButton.performClick() })
        reset.binding.secondInput.setText("New@4322")
        assertEquals(reset.getString(R.string.reset_password_not_same_warning),
            toastAfter { tapAgain(reset.binding.submitButton) })
        // None of the three refusals moves on from the reset screen.
        assertNull(shadowOf(reset).peekNextStartedActivity())
    }

    // ---- job 5: security questions ----

    private fun answerRows(questions: SecurityQuestionActivity): List<ViewDataBinding> {
        val rv = questions.binding.recyclerView
        // The rows come from the server, so the wait lasts until all three are in the adapter.
        waitFor("the questions") { rv.adapter?.itemCount == 3 }
        // Exact 1080 by 4000 specs give the list room to lay out all three rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // Each row's binding is fetched from the item view's root, so tests can tell radio rows
        // from text rows by type.
        return (0 until 3).map { DataBindingUtil.getBinding<ViewDataBinding>(rv.findViewHolderForAdapterPosition(it)!!.itemView)!! }
    }

    @Test
    fun securityQuestionsFromLoginAreAnsweredThenHome() {
        // With BOB's seeded data, signing in leads to the security questions.
        val questions = next(login(BOB, BOB_PASSWORD), SecurityQuestionActivity::class.java)
        val rows = answerRows(questions)
        // The first row is a radio question, numbered in its title.
        assertEquals("1. In which city were you born?", (rows[0] as SecurityQuestionBinding2).securityQuestionTitleMtv.text.toString())
        for (row in rows) {
            // Radio rows get their second option and text rows a typed answer, so every question
            // is answered whatever the row order.
            when (row) {
                is SecurityQuestionBinding2 -> (row.securityQuestionRg.getChildAt(1) as RadioButton).isChecked = true
                is TextFieldBinding -> row.input.setText("SK Taman Tun")
            }
        }
        val done = alertAfter { questions.binding.doneButton.performClick() }
        assertEquals(questions.getString(R.string.security_question_success_2), done.message())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(questions, MainHomeActivity::class.java)
        // Answering clears the pending flag on the stored user as well.
        assertFalse(AppComponent.userDataStore.getUserData()!!.isPendingSecurity)
    }

    @Test
    fun securityQuestionsNeedEveryAnswer() {
        val questions = next(login(BOB, BOB_PASSWORD), SecurityQuestionActivity::class.java)
        val rows = answerRows(questions)
        (rows.first { it is SecurityQuestionBinding2 } as SecurityQuestionBinding2).securityQuestionRg.getChildAt(0)
            .let { (it as RadioButton).isChecked = true }
        assertEquals(questions.getString(R.string.security_question_warning),
            toastAfter { questions.binding.doneButton.performClick() })
        // A missing answer keeps the user on the questions screen.
        assertNull(shadowOf(questions).peekNextStartedActivity())
    }

    // ---- job 6: eKYC result ----

    @Test
    fun ekycDeepLinkBroadcastOpensTheResult() {
        val home = signIn()
        // Home opens the splash banners' popup first.
        waitFor("the popup") { shadowOf(home).peekNextStartedActivity() != null }
        // The popup's intent is popped here, so next() later finds the result screen rather than
        // the popup.
        assertEquals(PopupSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The link is delivered as an intent built outside the app, the same path a browser's link
        // would take.
        sendDeepLink(home, "cuckoo-plus://ekyc?success=true")
        val result = next(home, SuccessVerifyProfileActivity::class.java)
        assertEquals(result.getString(R.string.verify_profile_success_desc), result.binding.textView.text.toString())
        // On success the extra label is hidden.
        assertEquals(View.GONE, result.binding.labelView.visibility)
    }

    @Test
    fun ekycFailureShowsWhyAndOtherLinksAreLeftAlone() {
        val home = signIn()
        waitFor("the popup") { shadowOf(home).peekNextStartedActivity() != null }
        // Pops the popup's intent without checking it.
        shadowOf(home).nextStartedActivity
        // only the eKYC link is the app's
        val payment = Intent(Intent.ACTION_VIEW, Uri.parse("cuckoo-plus://payment?success=true")).addCategory(Intent.CATEGORY_BROWSABLE)
        // No activity of the app declares a browsable filter for this link, while the eKYC link
        // resolves to exactly one.
        assertTrue(home.packageManager.queryIntentActivities(payment, 0).isEmpty())
        sendDeepLink(home, "cuckoo-plus://ekyc?success=false")
        val result = next(home, SuccessVerifyProfileActivity::class.java)
        assertEquals(result.getString(R.string.verify_profile_failed_title), result.binding.textView.text.toString())
        assertEquals(result.getString(R.string.verify_profile_failed_desc), result.binding.labelView.text.toString())
        // On failure the label is shown and carries the reason.
        assertEquals(View.VISIBLE, result.binding.labelView.visibility)
    }
}
