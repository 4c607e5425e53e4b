/*
 * Robolectric tests of the signed-in account area: the account tab's profile, rows and links,
 * Settings with logout and a fresh sign-in, profile editing with field checks and photo upload,
 * and the address book's list, add, update and delete flows. Each test starts from signIn, drives
 * the screens by clicking views, and reads what was started off the activity's shadow; answers
 * that arrive later are awaited with waitFor on view-model or view state. The helpers build on
 * each other: accountTab opens the tab, open starts a screen from a tapped view, and editProfile,
 * addressBook and addressRows build on those. Names, postcodes, links and warnings asserted are
 * the data the tests expect for ALICE.
 */
package com.peltator.cuckoo

import android.content.Intent
import android.view.ViewGroup
import android.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.AbstractProfileBinding
import app.binding.ImageBindingBase
import app.ui.home.MainAccountFragment
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.ui.activity.settings.AddressBookActivity
import com.peltator.cuckoo.ui.activity.settings.EditProfileActivity
import com.peltator.cuckoo.ui.activity.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractDistrictItemBinding
import app.binding.AddressDistrictBinding
import app.binding.AddressItemBindingImpl
import app.binding.AddressItemBinding
import app.binding.ProfileFormBaseBinding
import app.ui.home.AddressDistrictFragment
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import androidx.lifecycle.Observer
import org.robolectric.annotation.GraphicsMode
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.binding.EditProfileBaseBinding
import java.io.File
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.FileOutputStream
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The tests idle the main looper themselves before reading views that depend on posted work, and
 * wait on state for anything the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * Taps the account item of the bottom bar and waits for the profile and the server's links. The home tab has
     * loaded first (and started its banner popup, which the tests leave aside).
     */
    private fun accountTab(home: MainHomeActivity): AbstractProfileBinding {
        // The account tab is opened only after the home tab's load has succeeded.
        waitFor("the home tab") { home.homeFragment.viewModel.isSuccess.value == true }
        home.binding.tabOne.container.performClick()
        // Drains the started-activity queue, so later nextStartedActivity reads see only what the
        // account tab starts.
        while (shadowOf(home).nextStartedActivity != null) continue
        val fragment: MainAccountFragment = home.accountFragment
        // Ready means the fragment is attached and its view model holds settingsLinks; the binding
        // returned is that of the fragment's root view.
        waitFor("the profile and its links") { fragment.isAdded && fragment.accountViewModel.value.settingsLinks.isNotEmpty() }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * Children with no ImageBindingBase binding give null and are dropped, so only the menu rows
     * are returned, in layout order.
     */
    private fun rows(menu: ViewGroup) = (0 until menu.childCount).mapNotNull { DataBindingUtil.getBinding<ImageBindingBase>(menu.getChildAt(it)) }

    /** The row labelled label in menu, clicked. */
    private fun clickRow(menu: ViewGroup, label: String) = rows(menu).first { it.textView.text == label }.rootLayout.performClick()

    /** Opens the screen a row of home starts (screens home started before, such as the banner popup, are left aside). */
    private fun <A : android.app.Activity> open(from: android.app.Activity, row: android.view.View, type: Class<A>): A {
        // Empties the queue so next(from, type) finds the activity this tap starts, not one
        // started earlier.
        while (shadowOf(from).nextStartedActivity != null) continue
        tap(row)
        return next(from, type)
    }

    /** A tap after the debounce time of the last one has passed. */
    private fun tap(view: android.view.View) {
        // 600 ms of main-looper time passes before the click, which the tests take to be longer
        // than setOnClickWithDebounce's window, so a repeat tap on the same view is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
    }

    /** The message of the alert shown last. */
    private fun dialogText() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun accountTabShowsTheProfileAndOpensEachRowAndServerLink() {
        val home = signIn()
        val account = accountTab(home)
        // nameText is checked only for its ending, 5678.
        assertEquals("Alice Tan", account.subtitleText.text.toString())
        assertTrue(account.nameText.text.toString().endsWith("5678"))
        // Labels and their order are checked together; a missing, extra or moved row fails here.
        assertEquals(listOf("Terms & Conditions", "Privacy policy", "FAQ", "Call customer service", "E-mail us", "Refer a friend"),
            rows(account.menuLayout).map { it.textView.text.toString() })

        // Each click below starts one activity and each started() call pops the next one off the
        // queue, so clicks and reads have to alternate in this order.
        val started = { shadowOf(home).nextStartedActivity }
        // profileLayout opens the address book, badgeLayout the profile form, actionLayout the
        // point log and contentLayout Settings, as the asserted class names show.
        account.profileLayout.performClick()
        assertEquals(AddressBookActivity::class.java.name, started().component!!.className)
        account.badgeLayout.performClick()
        assertEquals(EditProfileActivity::class.java.name, started().component!!.className)
        account.actionLayout.performClick()
        assertEquals(RewardsPointLogActivity::class.java.name, started().component!!.className)
        account.contentLayout.performClick()
        assertEquals(SettingsActivity::class.java.name, started().component!!.className)

        clickRow(account.menuLayout, "FAQ")
        started().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            // FAQ opens inside the app's web view, with the link carried in the
            // web_view_url_extras extra.
            assertTrue(it.getStringExtra("web_view_url_extras")!!.endsWith("/page/faq"))
        }
        clickRow(account.menuLayout, "Call customer service")
        // The phone row uses ACTION_DIAL with a tel: URI, so the dialer opens without placing the
        // call.
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+60312345678", it.dataString) }
        clickRow(account.menuLayout, "E-mail us")
        started().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("support@example.com", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        }
        clickRow(account.menuLayout, "Refer a friend")
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.endsWith("code=$ALICE")) }

        // The bell goes to the inbox tab.
        account.notificationBadge.performClick()
        // A tab switch starts no activity, so it shows only in the fragments' states and is
        // awaited.
        waitFor("the inbox tab") { home.inboxFragment.isAdded && home.inboxFragment.isVisible && !home.accountFragment.isVisible }
    }

    @Test
    fun settingsShowVersionAndLinksThenLogoutAndSignInAgain() {
        val home = signIn()
        val settings = open(home, accountTab(home).contentLayout, SettingsActivity::class.java)
        // The version text is label_version formatted with the build's VERSION_NAME.
        assertEquals(settings.getString(R.string.label_version, BuildConfig.VERSION_NAME), settings.binding.versionTextView.text.toString())
        // Settings loads its links on its own, so the Privacy policy row is awaited before it is
        // clicked.
        waitFor("the settings links") { rows(settings.binding.contentLayout).any { it.textView.text == "Privacy policy" } }
        clickRow(settings.binding.contentLayout, "Privacy policy")
        // Unlike the account tab's FAQ, Settings' privacy link leaves the app through ACTION_VIEW.
        shadowOf(settings).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.endsWith("/page/privacy")) }
        // firstSettingsItem opens the chat screen.
        settings.binding.firstSettingsItem.rootLayout.performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        settings.binding.secondSettingsItem.rootLayout.performClick()
        // Logout first asks in an alert; only its positive button goes on.
        waitFor("the logout question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val preLogin = next(settings, PreLoginActivity::class.java)
        // Logout finishes Settings and removes the stored user, so getUserData() reads null once
        // "userData" is gone.
        assertTrue(settings.isFinishing)
        assertNull(AppComponent.userDataStore.getUserData())

        // Signing in again from the screen logout left the user on.
        next(logIn(preLogin, ALICE, ALICE_PASSWORD), MainHomeActivity::class.java)
        // Signing in again stores the user anew, under the login name.
        assertEquals(ALICE, AppComponent.userDataStore.getUserData()!!.username)
    }

    /** Logs out through Settings and signs in again from the screen logout leaves the user on. */
    private fun logoutAndSignIn(home: MainHomeActivity, password: String): MainHomeActivity {
        // Repeats the logout steps of the Settings test, then signs in with password, which may be
        // one the test has just changed.
        val settings = open(home, accountTab(home).contentLayout, SettingsActivity::class.java)
        settings.binding.secondSettingsItem.rootLayout.performClick()
        waitFor("the logout question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return next(logIn(next(settings, PreLoginActivity::class.java), ALICE, password), MainHomeActivity::class.java)
    }

    private fun editProfile(home: MainHomeActivity): EditProfileActivity {
        val edit = open(home, accountTab(home).badgeLayout, EditProfileActivity::class.java)
        // The form fills from a profile request; a non-empty name marks it loaded.
        waitFor("the profile in the form") { edit.binding.nameInput.text.isNotEmpty() }
        return edit
    }

    @Test
    fun editProfileSavesEveryFieldAndReadsThemBack() {
        val home = signIn()
        val edit = editProfile(home)
        with(edit.binding) {
            assertEquals("Alice Tan", nameInput.text.toString())
            assertEquals("alice@example.com", emailInput.text.toString())
            assertEquals("+60-123456789", phoneInput.text.toString())
            assertEquals("01-01-1990", dobText.text.toString())
            assertEquals("Female", genderText.text.toString())

            nameInput.setText("Alice Wong")
            emailInput.setText("alice.wong@example.com")
            phoneInput.setText("0129998888")
            dobText.performClick()
            waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months count from 0, so (1991, 1, 2) is 2 February 1991, shown as
                // "02-02-1991" (day-month-year).
                updateDate(1991, 1, 2)
                getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            // Idles the main looper so the picker's result has reached dobText before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("02-02-1991", dobText.text.toString())
            genderText.performClick()
            // setSelection plays the user's tap in the drop-down; position 0 is Male.
            genderSpinner.setSelection(0) // the drop-down's tap on "Male"
            assertEquals("Male", genderText.text.toString())
            // A password change sends the current password with a matching confirmation; the new
            // one is used to sign in again below.
            currentPasswordInput.setText(ALICE_PASSWORD)
            newPasswordInput.setText("Fresh@2024")
            confirmPasswordInput.setText("Fresh@2024")
            saveButton.performClick()
        }
        // Save finishes the form once the server accepts; the account tab then shows the new name.
        waitFor("the form to close") { edit.isFinishing }
        val account = DataBindingUtil.getBinding<AbstractProfileBinding>(home.accountFragment.requireView())!!
        waitFor("the account tab to refresh") { account.subtitleText.text.toString() == "Alice Wong" }

        // Logging out and in with the new password shows the change reached the server; the
        // reopened form reads every field back from it.
        val again = editProfile(logoutAndSignIn(home, "Fresh@2024"))
        with(again.binding) {
            assertEquals("Alice Wong", nameInput.text.toString())
            assertEquals("alice.wong@example.com", emailInput.text.toString())
            assertEquals("+60-129998888", phoneInput.text.toString())
            assertEquals("02-02-1991", dobText.text.toString())
            assertEquals("Male", genderText.text.toString())
        }
    }

    /** The gallery app's side: the picture the user picks, a PNG behind a content URI of its provider. */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Serves the cache-dir file named by the URI's last segment, read-only; the query, insert,
         * delete and update overrides return null or 0.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun galleryPicture(edit: EditProfileActivity, color: Int): Uri {
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.test")
        FileOutputStream(File(edit.cacheDir, "picked.png")).use {
            // A 40 by 30 bitmap of the given color, written as PNG to the cache dir's picked.png,
            // the file openFile serves for the URI returned below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.parse("content://gallery.test/picked.png")
    }

    /** Hands the result to the screen and waits for the upload it starts (its spinner on, then off). */
    private fun uploaded(edit: EditProfileActivity, request: Intent, data: Intent?) {
        // Records every isLoading value the screen sets from here on.
        val states = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { states += it }
        // observeForever needs no lifecycle owner, so the observer is removed by hand at the end.
        edit.viewModel.isLoading.observeForever(observer)
        // Delivers RESULT_OK to the activity for the request it started, as if the picker or
        // camera had returned.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, data)
        // Done once a true is followed by a later false: [false, true, false] passes (1 is in 0
        // until 2), while [true] does not, since lastIndexOf(false) is -1 and the range is empty.
        waitFor("the upload") { states.lastIndexOf(true) in 0 until states.lastIndexOf(false) }
        edit.viewModel.isLoading.removeObserver(observer)
    }

    private fun pictureOption(edit: EditProfileActivity, option: Int) {
        // uploadImageText opens a list of picture choices; the item index picks the source (0
        // camera, 1 gallery, as the intents checked below show).
        edit.binding.uploadImageText.performClick()
        waitFor("the picture choices") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editProfileUploadsAPhotoFromTheGalleryAndFromTheCamera() {
        val home = signIn()
        val edit = editProfile(home)
        // The profile starts with an empty picture URL.
        assertEquals("", edit.viewModel.userProfile!!.profilePicUrl)

        pictureOption(edit, 1)
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        uploaded(edit, pick, Intent().setData(galleryPicture(edit, Color.RED)))
        // Reopening the form reloads the profile; the first upload's URL ends in /1 under ALICE,
        // the second's in /2.
        val fromGallery = editProfile(home).viewModel.userProfile!!.profilePicUrl
        assertTrue(fromGallery, fromGallery.endsWith("/files/profile/$ALICE/1"))

        // The camera choice is exercised with the CAMERA permission already granted.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        pictureOption(edit, 0)
        val capture = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app writes its photo where EXTRA_OUTPUT points (the screen's new image file).
        FileOutputStream(edit.imageFile!!).use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The camera returns no data Intent; the upload uses the photo written to imageFile.
        uploaded(edit, capture, null)
        assertTrue(editProfile(home).viewModel.userProfile!!.profilePicUrl.endsWith("/files/profile/$ALICE/2"))
    }

    @Test
    fun editProfileChecksEachFieldBeforeSaving() {
        val home = signIn()
        val edit = editProfile(home)
        // step pairs a form change with the warning it must bring; changes pile up, so the list
        // order is part of the test.
        fun step(warning: Int, change: EditProfileBaseBinding.() -> Unit) = change to warning
        // Each step mends the field last reported and breaks the next, e.g. an email of "alice@"
        // gives the invalid-email warning, and a new password with no current one gives the
        // password warning before the mismatched confirmation is checked.
        val tries = listOf(
            step(R.string.edit_profile_name_warning) { nameInput.setText("") },
            step(R.string.edit_profile_email_warning) { nameInput.setText("Alice"); emailInput.setText("") },
            step(R.string.edit_profile_invalid_email_warning) { emailInput.setText("alice@") },
            step(R.string.edit_profile_phone_warning) { emailInput.setText("alice@example.com"); phoneInput.setText("") },
            step(R.string.edit_profile_invalid_phone_warning) { phoneInput.setText("012 345") },
            step(R.string.edit_profile_password_warning) { phoneInput.setText("0123456789"); newPasswordInput.setText("Fresh@2024") },
            step(R.string.edit_profile_password_confirm_warning) { currentPasswordInput.setText(ALICE_PASSWORD); confirmPasswordInput.setText("Fresh@2025") },
        )
        for ((change, warning) in tries) {
            // change runs with the binding as receiver, editing the form's fields.
            edit.binding.change()
            tap(edit.binding.saveButton)
            // Idles so the check's alert is shown, compares its message, then dismisses it so the
            // next step's alert is the latest one.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(edit.getString(warning), dialogText())
            ShadowDialog.getLatestDialog().dismiss()
        }
        // A wrong current password passes the form and is refused by the server; the form stays.
        edit.binding.currentPasswordInput.setText("Wrong@1234")
        edit.binding.confirmPasswordInput.setText("Fresh@2024")
        tap(edit.binding.saveButton)
        // The refusal arrives as a toast with the server's message, not as an alert.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast())
        assertTrue(!edit.isFinishing)
    }

    /** Lays out a list as a screen would and gives the bindings of its rows. */
    private fun <B : ViewDataBinding> rowsOf(list: RecyclerView): List<B> {
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView bind rows as
        // children; rows past 4000 px would stay unbound and missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<B>(list.getChildAt(it))!! }
    }

    private fun addressBook(home: MainHomeActivity): AddressBookActivity {
        val book = open(home, accountTab(home).profileLayout, AddressBookActivity::class.java)
        // Waits for loading to end with at least one address.
        waitFor("the address list") { book.viewModel.isLoading.value == false && book.viewModel.addressList.isNotEmpty() }
        return book
    }

    /** The rows of the address book once the list holds count addresses: (recipient, binding). */
    private fun addressRows(book: AddressBookActivity, count: Int): List<Pair<String, AddressItemBindingImpl>> {
        // Both the end of loading and the exact count are required, so after an add or delete the
        // list is read only once it has its new size.
        waitFor("$count addresses") { book.viewModel.isLoading.value == false && book.viewModel.addressList.size == count }
        // Idles so the adapter's update reaches the rows before they are laid out.
        shadowOf(Looper.getMainLooper()).idle()
        return rowsOf<AddressItemBindingImpl>(book.binding.recyclerView).map { it.label01View.text.toString() to it }
    }

    /** The row's "Edit" link (the base binding's addressText; the Impl's own addressText is the address itself). */
    private fun editLink(row: AddressItemBindingImpl) = (row as AddressItemBinding).addressText

    private fun confirm() {
        waitFor("the question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addressBookListsTheAddressesOpensOneAndDeletesOne() {
        val home = signIn()
        val book = addressBook(home)
        val rows = addressRows(book, 2)
        // The default address comes first and only it shows the Default chip.
        assertEquals(listOf("Alice Tan", "Alice Tan (office)"), rows.map { it.first })
        assertEquals("Default", rows[0].second.defaultChip.text.toString())
        assertEquals(View.GONE, rows[1].second.defaultChip.visibility)
        // backButton is the book's add action, the view the add tests open AddAddressActivity
        // through.
        assertEquals(View.VISIBLE, book.binding.backButton.visibility)

        val edit = open(book, editLink(rows[1].second), AddAddressActivity::class.java)
        waitFor("the address in the form") { edit.binding.input5.text.isNotEmpty() }
        // input5 holds the recipient and errorText the postcode, as the asserted values show.
        assertEquals("Alice Tan (office)", edit.binding.input5.text.toString())
        assertEquals("50450", edit.binding.errorText.text.toString())

        // The row's icon deletes, once the question is confirmed, leaving one address.
        rows[1].second.icon.performClick()
        confirm()
        assertEquals(listOf("Alice Tan"), addressRows(book, 1).map { it.first })
    }

    /** Picks label in the open state/postcode/area sheet. */
    private fun pick(add: AddAddressActivity, label: String) {
        // The last AddressDistrictFragment is the sheet just opened; state, postcode and area are
        // each picked in such a sheet.
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<AddressDistrictFragment>().last()
        val list = DataBindingUtil.getBinding<AddressDistrictBinding>(sheet.requireView())!!.contentRecyclerView
        // Rows are laid out again on every check, since the sheet's list fills in after its
        // request.
        waitFor("$label in the sheet") { rowsOf<AbstractDistrictItemBinding>(list).any { it.titleText.text == label } }
        // Clicking a row's container picks it; idling lets the next sheet open or the form update.
        rowsOf<AbstractDistrictItemBinding>(list).first { it.titleText.text == label }.container.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addAddressPicksStatePostcodeAndAreaThenUpdatesAndRemovesIt() {
        val home = signIn()
        val book = addressBook(home)
        addressRows(book, 2)
        val add = open(book, book.binding.backButton, AddAddressActivity::class.java)
        waitFor("the states") { add.viewModel.stateList.isNotEmpty() }
        with(add.binding) {
            assertEquals(add.getString(R.string.label_add_address), saveButton.text.toString())
            input5.setText("Carol Lee")
            input6.setText("0171234567")
            input1.setText("carol@example.com")
            input2.setText("3, Lorong Bunga")
            input4.setText("Taman Indah")
            // footerText opens the state sheet; each pick opens the next, state then postcode then
            // area, with no further clicks.
            footerText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            pick(add, "Penang")
            pick(add, "11900")
            pick(add, "Bayan Lepas")
            assertEquals("Penang", footerText.text.toString())
            assertEquals("11900", errorText.text.toString())
            assertEquals("Bayan Lepas", titleText.text.toString())
            // The new address is made default, and it then lists first with the Default chip.
            toggle.isChecked = true
            tap(saveButton)
        }
        waitFor("the form to close") { add.isFinishing }
        val rows = addressRows(book, 3)
        assertEquals("Carol Lee", rows[0].first)
        assertEquals("Default", rows[0].second.defaultChip.text.toString())
        // The Impl binding's addressText is the full address, which includes the postcode.
        assertTrue(rows[0].second.addressText.text.toString().contains("11900"))

        val edit = open(book, editLink(rows[0].second), AddAddressActivity::class.java)
        waitFor("the address in the form") { edit.binding.input5.text.isNotEmpty() }
        with(edit.binding) {
            // An existing address puts the form in update mode, with label_update_address on the
            // save button.
            assertEquals(edit.getString(R.string.label_update_address), saveButton.text.toString())
            assertEquals("Bayan Lepas", titleText.text.toString())
            assertTrue(toggle.isChecked)
            input5.setText("Carol Lee Mei Ling")
            // Another postcode of the same state: the area is picked again.
            errorText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            pick(edit, "10200")
            pick(edit, "George Town")
            tap(saveButton)
        }
        waitFor("the form to close") { edit.isFinishing }
        addressRows(book, 3).first().let {
            assertEquals("Carol Lee Mei Ling", it.first)
            assertTrue(it.second.addressText.text.toString().contains("10200"))
        }
        // The third form opens the same address to delete it: cancelButton removes it once the
        // question is confirmed.
        val remove = open(book, editLink(addressRows(book, 3).first().second), AddAddressActivity::class.java)
        waitFor("the address in the form") { remove.binding.input5.text.isNotEmpty() }
        tap(remove.binding.cancelButton)
        confirm()
        waitFor("the form to close") { remove.isFinishing }
        // After the removal the two first addresses remain, default first.
        assertEquals(listOf("Alice Tan", "Alice Tan (office)"), addressRows(book, 2).map { it.first })
    }

    @Test
    fun addAddressChecksTheFormInOrder() {
        val home = signIn()
        val book = addressBook(home)
        val add = open(book, book.binding.backButton, AddAddressActivity::class.java)
        waitFor("the states") { add.viewModel.stateList.isNotEmpty() }
        fun step(warning: Int, change: ProfileFormBaseBinding.() -> Unit) = change to warning
        val tries = listOf(
            step(R.string.add_address_name_warning) {},
            step(R.string.add_address_phone_warning) { input5.setText("Carol Lee") },
            step(R.string.add_address_invalid_email_warning) { input6.setText("0171234567"); input1.setText("carol@") },
            step(R.string.add_address_state_warning) { input1.setText("") },
        )
        for ((change, warning) in tries) {
            add.binding.change()
            tap(add.binding.saveButton)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(add.getString(warning), dialogText())
            ShadowDialog.getLatestDialog().dismiss()
        }
        with(add.binding) {
            footerText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            pick(add, "Selangor")
        }
        tap(add.binding.saveButton)
        shadowOf(Looper.getMainLooper()).idle()
        // With a state but no postcode, save reports the postcode.
        assertEquals(add.getString(R.string.add_address_postcode_warning), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        // The postcode sheet opened by the state pick is still open after the alert is dismissed,
        // so postcode and area are picked without another click.
        pick(add, "47300")
        pick(add, "Kelana Jaya")
        tap(add.binding.saveButton)
        shadowOf(Looper.getMainLooper()).idle()
        // With state, postcode and area set, the address lines are checked next: input2 for the
        // first line, then input4 for the second.
        assertEquals(add.getString(R.string.add_address_address_1_warning), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        add.binding.input2.setText("1, Jalan SS7/2")
        tap(add.binding.saveButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(add.getString(R.string.add_address_address_2_warning), dialogText())
        ShadowDialog.getLatestDialog().dismiss()

        // Another state clears the postcode and the area picked for the old one.
        add.binding.input4.setText("Seksyen 7")
        add.binding.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pick(add, "Penang")
        // Both fields show their hints again, so the earlier picks are gone.
        assertEquals(add.getString(R.string.add_address_postcode_hint), add.binding.errorText.text.toString())
        assertEquals(add.getString(R.string.add_address_area_hint), add.binding.titleText.text.toString())
        tap(add.binding.saveButton)
        shadowOf(Looper.getMainLooper()).idle()
        // Save fails on the postcode again and the form stays open.
        assertEquals(add.getString(R.string.add_address_postcode_warning), dialogText())
        assertEquals(false, add.isFinishing)
    }
}
