/*
 * Robolectric tests drive the signed-in app through its home tab, the daily popup, the
 * notification inbox, news pages, the scan tab, in-app web pages, chat and push messages, all
 * against the backend that the base class runs. Each test starts from signIn or home(), finds
 * views through data binding, clicks them, and reads which activity was started from the shadow of
 * the calling activity. Started intents are taken off a queue in order. Because the popup splash
 * is started first, a test must take it off before it can read anything started later. The layout
 * helpers force a RecyclerView to measure so that view holders exist, and swipe runs the refresh
 * listener directly. Tests that stop the backend start it again on the same port so that later
 * tests can reach it.
 */
package com.peltator.cuckoo

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.HomeBannerSubAdapter
import app.binding.HomeBannerBinding
import app.binding.HomeBannerBinding2
import app.binding.HomeBinding
import app.binding.MainInboxBinding
import app.binding.RadioCardBaseBinding
import app.binding.ScannerBinding
import app.ui.home.MainHomeFragment
import app.ui.home.NotificationInboxFragment
import backend.BackendServer
import chat.ChatFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.HomeViewAllRailActivity
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity
import com.peltator.cuckoo.ui.activity.billing.PaymentSuccessfulActivity
import com.peltator.cuckoo.ui.activity.order.MyOrdersActivity
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.utility.MyFirebaseMessagingService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * An unmeasured RecyclerView has no children, so findViewHolderForAdapterPosition returns
     * null. Measuring at exactly 1080 by 4000 and laying out binds a holder for every row that
     * fits in that height.
     */
    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    /** Signs in and waits until the home tab has shown its rails. */
    private fun home(): Pair<MainHomeActivity, MainHomeFragment> {
        val home = signIn()
        val fragment = home.homeFragment
        // isSuccess becomes true once the home data has loaded. Checking isAdded as well keeps the
        // wait from reading the view model of a fragment that is not attached yet.
        waitFor("the home rails") { fragment.isAdded && fragment.viewModel.isSuccess.value == true }
        return home to fragment
    }

    private fun rail(fragment: MainHomeFragment, position: Int): HomeBannerBinding {
        // The fragment's root view carries a HomeBinding. Its recyclerView holds one rail per
        // position, and the tests rely on position 0 being Promotions and position 2 being Tips.
        val rv = DataBindingUtil.getBinding<HomeBinding>(fragment.requireView())!!.recyclerView
        layout(rv)
        // The cast fails with a ClassCastException if the holder at this position is not a
        // DataBoundViewHolder. It also fails if the holder is null because the row lies outside
        // the measured 4000 px.
        return (rv.findViewHolderForAdapterPosition(position) as DataBoundListAdapter.DataBoundViewHolder).binding as HomeBannerBinding
    }

    /** A user's pull-to-refresh: the spinner shows and the layout's listener runs. */
    private fun swipe(layout: SwipeRefreshLayout) {
        // Setting isRefreshing only shows the spinner and never calls the listener. That is why
        // the listener is then called by hand.
        layout.isRefreshing = true
        // The listener sits only in the private field mListener, so it is read by reflection.
        // getDeclaredField throws NoSuchFieldException if SwipeRefreshLayout has no field of that
        // name.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun opens(home: MainHomeActivity, view: View): String {
        view.performClick()
        // nextStartedActivity removes the intent from the queue, so each call reads the activity
        // started by this click and not an earlier one. The !! fails on an intent that has no
        // component.
        return shadowOf(home).nextStartedActivity.component!!.className
    }

    @Test
    fun homeShowsRailsBadgesAndItsShortcutsOpenTheirScreens() {
        val (home, fragment) = home()
        // the day's popup opens first
        assertEquals(PopupSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val rail = rail(fragment, 0)
        assertEquals("Promotions", rail.bannerTitleMtv.text.toString())
        // three banners and the view-all tile
        assertEquals(4, rail.bannerRv.adapter!!.itemCount)
        // Three banner categories, one per rail in the home list.
        assertEquals(3, fragment.viewModel.bannerCategoryList.size)
        // Alice has four unread notifications in the seed
        val binding = DataBindingUtil.getBinding<HomeBinding>(fragment.requireView())!!
        assertEquals(4, binding.badgeView.badgeValue)
        // the signed-in user's name, points and outstanding bills
        assertEquals(listOf("Alice Tan", "5,000 Points", "RM 584.90"), listOf(binding.nameText, binding.dayText, (binding as app.binding.HomeBindingImpl).billingView).map { it.text.toString() })
        // Each opens() call takes exactly one started intent off the queue. The five clicks
        // therefore have to start one activity each, in this order.
        assertEquals(ChatActivity::class.java.name, opens(home, binding.secondOption.container))
        assertEquals(MyOrdersActivity::class.java.name, opens(home, binding.thirdOption.container))
        assertEquals(MyRewardsActivity::class.java.name, opens(home, binding.fourthOption.container))
        assertEquals(BillingMainActivity::class.java.name, opens(home, binding.billLayout))
        assertEquals(RewardsPointLogActivity::class.java.name, opens(home, binding.dayText))

        // The badge, the bottom tabs and the first shortcut switch fragments inside
        // MainHomeActivity instead of starting activities. Visibility is checked in pairs, so each
        // step also proves that the previous tab was hidden.
        binding.badgeView.performClick()
        waitFor("the inbox tab") { home.inboxFragment.isVisible && !home.homeFragment.isVisible }
        home.binding.tabThree.container.performClick()
        waitFor("the home tab") { home.homeFragment.isVisible && !home.inboxFragment.isVisible }
        binding.firstOption.container.performClick()
        // The first shortcut leads to the appointment tab, and the wait checks that the home tab
        // is hidden at the same time.
        waitFor("the appointment tab") { home.appointmentFragment.isVisible && !home.homeFragment.isVisible }
        home.binding.tabOne.container.performClick()
        // tabOne brings up the account tab, and the wait checks that the appointment tab has gone.
        waitFor("the account tab") { home.accountFragment.isVisible && !home.appointmentFragment.isVisible }
    }

    @Test
    fun viewAllPagesTheCategoryAsTheListScrollsAndRefreshes() {
        val (home, fragment) = home()
        // Rail 2 is the Tips category; its "more" link starts the view-all screen for that
        // category.
        val tips = rail(fragment, 2)
        assertEquals("Tips", tips.bannerTitleMtv.text.toString())
        tips.bannerMoreMtv.performClick()
        val viewAll = next(home, HomeViewAllRailActivity::class.java)
        val adapter = viewAll.binding.railList.adapter as HomeBannerSubAdapter
        // substringBefore(":") keeps the text before the first colon, so a name such as "Tip 3:
        // ..." compares as "Tip 3". A name without a colon is kept whole.
        val names = { adapter.items.map { (it as HomeBannerData).bannerName.substringBefore(":") } }
        // The first page (10) fills the list; as its end shows, the scroll callback asks for page 2.
        waitFor("both pages") { layout(viewAll.binding.railList); adapter.itemCount == 12 }
        // a further (empty) page the list may still ask for comes back before the pull
        val shown = System.currentTimeMillis()
        // This condition checks only elapsed wall-clock time. It gives a trailing page request 1.5
        // s to finish before the pull starts.
        waitFor("the list to settle") { System.currentTimeMillis() - shown > 1500 }
        // Exactly twelve rows, Tip 1 to Tip 12 in server order: the first page plus the second,
        // with nothing repeated.
        assertEquals((1..12).map { "Tip $it" }, names())
        swipe(viewAll.binding.refreshLayout)
        waitFor("the refreshed list") { !viewAll.binding.refreshLayout.isRefreshing }
        // the refresh replaced the list from page 0 on
        assertEquals((1..10).map { "Tip $it" }, names().take(10))
        // The list and its set have the same size only if no name appears twice. A page appended
        // on top of the refreshed list would break this check.
        assertEquals(names().size, names().toSet().size)
    }

    @Test
    fun popupSplashShowsTheStoredBannersAndHidesForTheDay() {
        val (home, _) = home()
        val popup = next(home, PopupSplashActivity::class.java)
        // the splash banners the start stored, one page each
        assertEquals(2, popup.mainBannerList.size)
        assertEquals("Year-end sale", popup.mainBannerList[0].bannerName)
        assertEquals(popup.mainBannerList[0].closeText, popup.binding.actionButton.text.toString())
        // "don't show again" is ticked by a tap on its row; exit closes the popup
        popup.binding.container.performClick()
        assertTrue(popup.binding.checkBox.isChecked)
        popup.binding.actionButton.performClick()
        assertTrue(popup.isFinishing)
        // Exiting with the box ticked stores a non-empty popupShowTime. The reopen below relies on
        // that value to skip the popup.
        assertTrue(AppComponent.userData.preferences.getString("popupShowTime", "")!!.isNotEmpty())

        // The app opened again the same day goes home without the popup.
        val again = reopen()
        waitFor("the home rails") { again.homeFragment.isAdded && again.homeFragment.viewModel.isSuccess.value == true }
        // null means the reopened home started no activity at all, so the popup was not shown
        // again the same day.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun popupExitedWithoutHidingShowsAgainOnTheNextStart() {
        val (home, _) = home()
        val popup = next(home, PopupSplashActivity::class.java)
        popup.binding.actionButton.performClick()
        assertTrue(popup.isFinishing)
        // The "" default makes an absent key and an empty value read the same. Either way, no hide
        // time was stored.
        assertEquals("", AppComponent.userData.preferences.getString("popupShowTime", ""))
        val again = reopen()
        // Without a stored hide time, the popup is again the first activity the home screen
        // starts.
        next(again, PopupSplashActivity::class.java)
    }

    /** The launcher opened again while signed in: the splash goes straight home. */
    private fun reopen(intent: Intent = launcherIntent()): MainHomeActivity {
        // setup() runs the splash through create, start and resume. With a signed-in session,
        // next() then expects the home activity as the splash's next started intent.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        return next(splash, MainHomeActivity::class.java)
    }

    private fun inbox(home: MainHomeActivity): NotificationInboxFragment {
        // tabFour shows the inbox. The wait also requires at least one row, so row() has a holder
        // to find.
        home.binding.tabFour.container.performClick()
        val inbox = home.inboxFragment
        waitFor("the inbox") { inbox.isVisible && inbox.adapter.itemCount > 0 }
        return inbox
    }

    private fun row(inbox: NotificationInboxFragment, position: Int): RadioCardBaseBinding {
        val rv = DataBindingUtil.getBinding<MainInboxBinding>(inbox.requireView())!!.inboxRecyclerView
        layout(rv)
        return (rv.findViewHolderForAdapterPosition(position) as DataBoundListAdapter.DataBoundViewHolder).binding as RadioCardBaseBinding
    }

    /**
     * label01 is each inbox item's title. Tests look rows up by this text and turn it into a
     * position with indexOf.
     */
    private fun titles(inbox: NotificationInboxFragment) = inbox.adapter.items.map { it.label01 }

    /** Signed in, home shown, and the day's popup (which opens first) left aside. */
    private fun signedInHome(): MainHomeActivity {
        val home = home().first
        // Taking the popup's intent off the queue here lets callers read their own started
        // activities with next().
        assertEquals(PopupSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        return home
    }

    @Test
    fun inboxListsDeletesMarksReadAndOpensNews() {
        val home = signedInHome()
        val inbox = inbox(home)
        val binding = DataBindingUtil.getBinding<MainInboxBinding>(inbox.requireView())!!
        // Alice's five notifications, newest first
        assertEquals(5, inbox.adapter.itemCount)
        assertEquals("Bill due soon", titles(inbox)[0])

        // delete one: its bin icon, then Yes
        val doomed = titles(inbox).indexOf("Your reward has shipped")
        row(inbox, doomed).iconImage.performClick()
        // The delete confirmation is the latest alert dialog. Its positive button confirms the
        // deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the list without it") { inbox.adapter.itemCount == 4 }
        assertTrue("Your reward has shipped" !in titles(inbox))

        // select two unread ones and mark them read
        binding.includedTopBar.rightImage.performClick()
        assertTrue(inbox.adapter.editMode)
        val picked = listOf("Bill due soon", "Double points weekend")
        picked.forEach { row(inbox, titles(inbox).indexOf(it)).radioButton.performClick() }
        // In edit mode, retryButton applies the mark-read action to the selected rows.
        binding.retryButton.performClick()
        // Edit mode ends as soon as the button is tapped, before the server has answered. That is
        // why the read state is awaited separately.
        assertFalse(inbox.adapter.editMode)
        waitFor("them marked read") { inbox.adapter.items.filter { it.label01 in picked }.all { it.isRead } }
        // The two remaining unread items keep the list's order.
        assertEquals(listOf("Your appointment is confirmed", "Welcome to the new app"), inbox.adapter.items.filter { !it.isRead }.map { it.label01 })

        // a tap opens the news page
        row(inbox, titles(inbox).indexOf("Welcome to the new app")).cardView.performClick()
        val news = next(home, NewsDetailsActivity::class.java)
        waitFor("the news") { news.viewModel.newsDetail.value != null }
        // The news screen shows the notification's title in errorMessageView.
        assertEquals("Welcome to the new app", news.binding.errorMessageView.text.toString())
    }

    @Test
    fun newsShowsItsPageBannerAndFindOutMoreLink() {
        val home = signedInHome()
        val inbox = inbox(home)
        row(inbox, titles(inbox).indexOf("Welcome to the new app")).cardView.performClick()
        val news = next(home, NewsDetailsActivity::class.java)
        waitFor("the news") { news.viewModel.newsDetail.value != null }
        assertEquals("Welcome to the new app", news.binding.errorMessageView.text.toString())
        // The body is loaded as HTML data with a base URL, not as a URL. The check looks for text
        // inside that data.
        assertTrue(shadowOf(news.binding.webView).lastLoadDataWithBaseURL.data.contains("Book appointments"))
        assertEquals(View.VISIBLE, news.binding.errorImageView.visibility)
        assertEquals(View.VISIBLE, news.binding.contentLayout.visibility)
        // opening it marked it read on the server: the inbox, pulled again, shows it read
        swipe(DataBindingUtil.getBinding<MainInboxBinding>(inbox.requireView())!!.inboxSwipeRefresh)
        val shown = inbox.adapter.items
        // The wait compares object identity, so it ends once the adapter holds a new list, even if
        // the contents look the same.
        waitFor("the reloaded inbox") { inbox.adapter.items !== shown }
        assertTrue(inbox.adapter.items.first { it.label01 == "Welcome to the new app" }.isRead)
        news.binding.actionButton.performClick()
        val page = next(news, WebViewActivity::class.java)
        // The find-out-more button starts the in-app web page with the URL in web_view_url_extras.
        assertTrue(page.intent.getStringExtra("web_view_url_extras")!!.endsWith("/page/whats-new"))
    }

    @Test
    fun storedPushPayloadOpensTheNewsAtStart() {
        signedInHome()
        // a tapped push message starts the app with its page in the extras
        val intent = launcherIntent().putExtra("PageName", "notification").putExtra("PageID", "N3")
        val home = reopen(intent)
        val news = next(home, NewsDetailsActivity::class.java)
        // newsId is taken straight from the PageID extra.
        assertEquals("N3", news.viewModel.newsId)
        waitFor("the news") { news.viewModel.newsDetail.value != null }
        assertEquals("Your appointment is confirmed", news.binding.errorMessageView.text.toString())
        // the payload is used once
        assertEquals("", AppComponent.userData.preferences.getString("notifPageId", null) ?: "")
    }

    /** The Scan tab, its camera permission asked and granted as a user would. */
    private fun scanTab(home: MainHomeActivity): ScannerBinding {
        home.binding.tabFive.container.performClick()
        // no camera permission yet: the tab asks for it and shows nothing
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(home.scanFragment.isAdded)
        // The permission request is queued as a started activity with this action. Taking it off
        // here keeps next() in later calls from reading it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).nextStartedActivity.action)
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val asked = shadowOf(home).lastRequestedPermission
        // After the grant, the activity's result callback is called directly with the last
        // request's code and a single PERMISSION_GRANTED. That call is what adds the scan
        // fragment.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the scan tab") { home.scanFragment.isVisible }
        return DataBindingUtil.getBinding<ScannerBinding>(home.scanFragment.requireView())!!
    }

    @Test
    fun scanTabOpensACodeOfAValidDomainAsAnInAppPage() {
        val home = signedInHome()
        val scanner = scanTab(home)
        assertTrue(scanner.scannerView.feed("https://www.example.com/promo?id=7"))
        val page = next(home, WebViewActivity::class.java)
        assertEquals("https://example.com/promo?id=7", page.pageUrl)
        // The web view loads exactly the URL kept in pageUrl.
        assertEquals("https://example.com/promo?id=7", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun scanTabWarnsOfCodesOutsideTheValidDomains() {
        val home = signedInHome()
        val scanner = scanTab(home)
        val warning = home.getString(R.string.qr_scanner_invalid_warning)
        // a look-alike host, and a code that is no web link
        for (code in listOf("https://badexample.com/win", "WIFI:S:cafe;P:secret;;")) {
            // Clearing the toasts first stops the previous loop's warning from satisfying this
            // wait.
            ShadowToast.reset()
            scanner.scannerView.feed(code)
            waitFor("the warning") { ShadowToast.getTextOfLatestToast() == warning }
        }
        // peek without taking shows that neither code started any screen.
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
    }

    @Test
    fun inAppPageShowsItsTitleAndUrlAndTheGatewayReturnLinkOpensTheResult() {
        val (home, fragment) = home()
        assertEquals(PopupSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val promotions = rail(fragment, 0)
        layout(promotions.bannerRv)
        // Cards inside a rail use HomeBannerBinding2, a different binding from the rail row
        // itself.
        val card = (promotions.bannerRv.findViewHolderForAdapterPosition(0) as DataBoundListAdapter.DataBoundViewHolder).binding as HomeBannerBinding2
        card.bannerCard.performClick()
        val page = next(home, WebViewActivity::class.java)
        // The banner's title becomes the title of the web page's top bar.
        assertEquals("Aircond servicing at RM 99", page.binding.topBar.titleText.text.toString())
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        assertTrue(url.endsWith("/page/promo-aircond"))

        // A page that sends the web view to the payment return link (here the gateway's page of a
        // receipt it never recorded) closes it and opens the result screen with the link's answer.
        val html = (URL(Uri.parse(url).buildUpon().path("/payment/R-NONE").build().toString()).openConnection() as HttpURLConnection)
            .let { if (it.responseCode >= 400) it.errorStream else it.inputStream }.reader().readText()
        // The regex captures the href of the element whose id is "back". Turning &amp; back into &
        // gives the link as the browser would follow it.
        val back = Regex("id=\"back\" href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
        // Calling the client's onPageStarted directly acts as if the web view had begun loading
        // the return link.
        shadowOf(page.binding.webView).webViewClient.onPageStarted(page.binding.webView, back, null)
        assertTrue(page.isFinishing)
        val result = next(page, PaymentSuccessfulActivity::class.java)
        // The default of true means a missing extra fails this check. Only an explicit false
        // passes.
        assertFalse(result.intent.getBooleanExtra("billing_payment_success_extras", true))
    }

    private fun chat(): Pair<ChatActivity, ChatFragment> {
        val home = signedInHome()
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.secondOption.container.performClick()
        val chat = next(home, ChatActivity::class.java)
        // ChatActivity hosts the chat in a fragment tagged "ChatFragment". It is looked up by that
        // tag.
        val fragment = chat.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        // The safe call with == true treats a null URL as not loaded yet.
        waitFor("the bot page") { shadowOf(fragment.webView).lastLoadedUrl?.contains("/chat/bot?session=") == true }
        return chat to fragment
    }

    @Test
    fun chatLoadsTheBotSessionAndHandlesThePagesCalls() {
        val (chat, fragment) = chat()
        val web = fragment.webView
        val first = shadowOf(web).lastLoadedUrl
        // the page asks for a link to open
        assertTrue(web.handleCallFromPage("openUrl", "{\"url\":\"https://example.com/help\"}", null))
        val view = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/help", view.dataString)
        // and for a file
        web.handleCallFromPage("open_file_picker", "{}", null)
        // The file request is sent as a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(chat).nextStartedActivity.action)
        // an expired session gets a new one
        web.handleCallFromPage("onSessionExpired", "{}", null)
        // The new session is recognised by a bot URL that differs from the first one loaded.
        waitFor("a new session") { shadowOf(web).lastLoadedUrl.let { it != first && it.contains("/chat/bot?session=") } }
        // the page's close button closes the chat
        web.handleCallFromPage("onCloseTapped", "{}", null)
        waitFor("the chat to close") { chat.isFinishing }
    }

    @Test
    fun inboxSelectionNeedsARowAndSelectAllTakesEveryRow() {
        val home = signedInHome()
        val inbox = inbox(home)
        val binding = DataBindingUtil.getBinding<MainInboxBinding>(inbox.requireView())!!
        binding.includedTopBar.rightImage.performClick()
        // nothing picked: a prompt, no request, still selecting
        binding.retryButton.performClick()
        assertEquals(home.getString(R.string.notification_no_notification_selected),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(inbox.adapter.editMode)
        // select all, then delete the selection: the inbox empties and says so
        binding.filterRadioButton.performClick()
        assertTrue(inbox.adapter.items.all { it.isEditSelected })
        // markAllButton removes every selected row, which here is the whole list.
        binding.markAllButton.performClick()
        // The wait accepts either sign of an empty inbox. The lines after it then require the
        // empty-state view to be shown.
        waitFor("the empty inbox") { inbox.adapter.itemCount == 0 || binding.emptyStateLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.emptyStateLayout.visibility)
        // Select-all is disabled once there is nothing left to select.
        assertFalse(binding.filterRadioButton.isEnabled)
    }

    @Test
    fun chatShowsAnErrorWhenTheChatHostCannotBeReached() {
        val home = signedInHome()
        // The chat is opened with the backend down, so the chat host cannot be reached.
        backend.stop()
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.secondOption.container.performClick()
        val chat = next(home, ChatActivity::class.java)
        waitFor("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Something went wrong.", dialog.findViewById<android.widget.TextView>(R.id.message)!!.text.toString())
        val fragment = chat.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        // After the failure, the web view is left on about:blank.
        assertEquals("about:blank", shadowOf(fragment.webView).lastLoadedUrl)
        // The backend is started again on the port taken from api_base_url, the same address the
        // app uses.
        backend = BackendServer.start(Uri.parse(home.getString(R.string.api_base_url)).port)
    }

    @Test
    fun aPushMessageAboutANotificationOpensItsNewsWhenTapped() {
        signedInHome()
        val app = RuntimeEnvironment.getApplication()
        // These gcm.notification keys are the ones FirebaseMessagingService reads as the message's
        // title and body. PageName and PageID ride along as data.
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(Bundle().apply {
            putString("gcm.notification.title", "Bill due soon")
            putString("gcm.notification.body", "Your aircond instalment is due in 10 days.")
            putString("PageName", "notification")
            putString("PageID", "N4")
        })
        // startCommand(0, 1) hands the messaging-event intent to the service, which posts a
        // notification.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bill due soon", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent inside the notification's PendingIntent. Starting
        // NewsDetailsActivity with it acts out the tap.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(NewsDetailsActivity::class.java.name, tap.component!!.className)
        val news = Robolectric.buildActivity(NewsDetailsActivity::class.java, tap).setup().get()
        waitFor("the news") { news.viewModel.newsDetail.value != null }
        assertEquals("Bill due soon", news.binding.errorMessageView.text.toString())
    }
}
