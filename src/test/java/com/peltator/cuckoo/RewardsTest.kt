/*
 * Drives the rewards screens end to end under Robolectric: each test signs in, opens My rewards
 * from home and clicks through the catalogue, detail, cart, confirmation, redemption and point-log
 * screens, asserting on bound views and view-model LiveData. The private helpers build on one
 * another in a fixed order. home signs in and takes the popup splash start off the queue,
 * openMyRewards taps the home shortcut and waits for reward info, and openDetail, openCart and
 * redeemCoffee go further from there. Lists are read through rows, which lays a RecyclerView out
 * tall enough for its rows to exist as children. The assertions rest on fixed data the tests
 * expect back, such as 5,000 points and a tumbler already in the cart for the default account.
 */
package com.peltator.cuckoo

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractRewardsBinding
import app.binding.HomeBinding
import app.binding.RewardsBannerBinding
import app.binding.RewardsCartSubItemBinding2
import app.binding.RewardsPointLogBinding
import app.binding.RewardsRedeemBinding
import app.binding.RewardsRedeemMiddleBinding
import app.binding.SecurityQuestionBinding2
import app.binding.SingleButtonBaseBinding
import app.binding.TextFieldBinding
import app.binding.TitleBaseBinding
import app.ui.home.RewardsMainFragment
import app.ui.home.RewardsRedemptionsFragment2
import com.google.android.material.chip.Chip
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.SplashScreenActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import com.peltator.cuckoo.ui.activity.auth.SecurityQuestionActivity
import com.peltator.cuckoo.ui.activity.reward.GalleryActivity
import com.peltator.cuckoo.ui.activity.reward.MyCartActivity
import com.peltator.cuckoo.ui.activity.reward.MyCartConfirmActivity
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity
import com.peltator.cuckoo.ui.activity.reward.RedemptionConfirmActivity
import com.peltator.cuckoo.ui.activity.reward.RedemptionDetailsActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsDetailsActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsViewAllRailActivity
import com.rey.material.widget.SnackBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs under Robolectric, so started activities, alert dialogs, toasts and the clipboard are read
 * back through its shadows rather than from a device.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTest : AppTest() {

    /** Bob still owes his security answers: he signs in, answers them, and reaches home. */
    private fun signInAsBob(): MainHomeActivity {
        // setup() takes the splash through create, start and resume, so it can start the pre-login
        // screen that the next step expects.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        val login = logIn(next(splash, PreLoginActivity::class.java), BOB, BOB_PASSWORD)
        val questions = next(login, SecurityQuestionActivity::class.java)
        // All three rows must be bound before the loop below, otherwise rows would return fewer
        // bindings and some questions would stay unanswered.
        waitFor("the questions") { questions.binding.recyclerView.adapter?.itemCount == 3 }
        // Each row is either a question, answered by checking the radio button at child index 1,
        // or a text field given a fixed answer; rows of any other binding are left untouched.
        for (row in rows(questions.binding.recyclerView)) {
            when (row) {
                is SecurityQuestionBinding2 -> (row.securityQuestionRg.getChildAt(1) as RadioButton).isChecked = true
                is TextFieldBinding -> row.input.setText("SK Taman Tun")
            }
        }
        // Done brings up an alert, and its positive button has to be pressed before home is
        // started.
        questions.binding.doneButton.performClick()
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return next(questions, MainHomeActivity::class.java)
    }

    /** Signs in and opens My rewards from the home screen's shortcut. */
    private fun openMyRewards(nric: String = ALICE): MyRewardsActivity = openMyRewards(home(nric))

    /** Home after signing in; home opens its popup splash first, once its data is in, and that screen is left unopened. */
    private fun home(nric: String = ALICE): MainHomeActivity {
        // Only BOB takes the security-question path; any other nric is not passed on, so every
        // other value signs in through signIn() alike.
        val home = if (nric == BOB) signInAsBob() else signIn()
        // The wait uses peek so the intent stays queued; the nextStartedActivity call below
        // removes it, so later checks see only the starts that follow the popup splash. The !!
        // fails the test if that intent names no component.
        waitFor("popup splash") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(PopupSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        return home
    }

    /** My rewards from home's "My Rewards" shortcut. */
    private fun openMyRewards(home: MainHomeActivity): MyRewardsActivity {
        // The home fragment's root view carries a HomeBinding; its fourthOption container is the
        // My Rewards shortcut.
        val homeBinding = DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!
        // tap rather than performClick, so the debounce window left by sign-in's own clicks has
        // passed before this one.
        tap(homeBinding.fourthOption.container)
        val rewards = next(home, MyRewardsActivity::class.java)
        // Waiting on isSuccess means callers start from a screen whose header, badge and pages
        // have been filled.
        waitFor("reward info") { rewards.viewModel.isSuccess.value == true }
        return rewards
    }

    /**
     * single() fails the test if the activity holds no RewardsMainFragment or holds more than one.
     */
    private fun catalogue(rewards: MyRewardsActivity) =
        rewards.supportFragmentManager.fragments.filterIsInstance<RewardsMainFragment>().single()

    /** Lays a list out on a large screen and gives the binding of each row shown. */
    private fun rows(list: RecyclerView): List<ViewDataBinding> {
        // Exact specs of 1080 by 5000 px give the list room for every row these tests use, so each
        // row is attached as a child; a row starting below 5000 px would not be laid out and would
        // be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // The !! fails on any child view without a data binding, so every row type read here must
        // be data-bound.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
    }

    @Test
    fun myRewardsShowsPointsAndCartBadgeAndTheBadgeOpensTheCart() {
        val rewards = openMyRewards()
        // A badge of 1 is the single tumbler already in the default account's cart.
        assertEquals(1, rewards.binding.header.badgeImage.badgeValue)
        // Two pages: the catalogue and the redemptions list.
        assertEquals(2, rewards.binding.pager.adapter!!.count)
        assertTrue(rewards.supportFragmentManager.fragments.any { it is RewardsRedemptionsFragment2 })
        val main = catalogue(rewards)
        // contains is used because the points text carries a unit after the figure, as in "5,000
        // pts".
        waitFor("points") { main.binding.userPoints.text.contains("5,000") }
        rewards.binding.header.badgeImage.performClick()
        next(rewards, MyCartActivity::class.java)
    }

    @Test
    fun catalogueChipsLoadRailsAndOpenDetailViewAllAndPointLog() {
        val rewards = openMyRewards()
        val main = catalogue(rewards)
        // Four category chips; later tests use index 0 for All, 1 for Vouchers and 3 for Gadgets.
        waitFor("category chips") { main.binding.selectionChips.childCount == 4 }
        // All shows three rails; switching to Vouchers below cuts this to two.
        waitFor("rails of All") { main.viewModel.rewardsBannerList.size == 3 }
        (main.binding.selectionChips.getChildAt(1) as Chip).performClick()
        assertEquals("Vouchers", (main.binding.selectionChips.getChildAt(1) as Chip).text)
        waitFor("voucher rails") { main.viewModel.rewardsBannerList.size == 2 }
        // Every row of the content list is a rail, so the cast holds for each.
        val rails = rows(main.binding.contentList).map { it as RewardsBannerBinding }
        assertEquals("Popular", rails[0].titleLabel.text.toString())
        // A rail's cells are its items followed by a title row, which is the last cell and opens
        // the view-all page.
        val cells = rows(rails[0].railRecycler)
        val first = cells[0] as AbstractRewardsBinding
        first.card.performClick()
        val detail = next(rewards, RewardsDetailsActivity::class.java)
        // The detail screen gets the item id as an intent extra; the first Popular item is RW001.
        assertEquals("RW001", detail.intent.getStringExtra("rewards_details_item_id_extras"))
        (cells.last() as TitleBaseBinding).titleText.performClick()
        val viewAll = next(rewards, RewardsViewAllRailActivity::class.java)
        // The view-all page loads its items itself, so they are read only after rewardsList is
        // set.
        waitFor("the rail's items") { viewAll.viewModel.rewardsList.value != null }
        assertEquals("Popular", viewAll.binding.topBar.titleText.text.toString())
        // The Popular rail of Vouchers holds exactly these two items, in this order.
        assertEquals(listOf("RM10 grocery voucher", "Coffee voucher"),
            rows(viewAll.binding.recyclerView).map { (it as AbstractRewardsBinding).value.text.toString() })
        main.binding.bottomPointCard.performClick()
        next(rewards, RewardsPointLogActivity::class.java)
    }

    /** Opens the catalogue, picks a category chip and opens an item of one of its rails. */
    private fun openDetail(rewards: MyRewardsActivity, chip: Int, item: Int, rail: Int = 0): RewardsDetailsActivity {
        val main = catalogue(rewards)
        waitFor("category chips") { main.binding.selectionChips.childCount == 4 }
        waitFor("rails") { main.viewModel.hasRewards.value == true }
        // Chip 0 is already checked, so it is not clicked. For any other chip the wait compares
        // rewardsBannerList by reference, so it ends once a new list object is assigned.
        if (chip != 0) {
            val before = main.viewModel.rewardsBannerList
            (main.binding.selectionChips.getChildAt(chip) as Chip).performClick()
            waitFor("rails of the category") { main.viewModel.rewardsBannerList !== before }
        }
        // rail and item index rows as laid out, so both must fall within what the chosen category
        // shows.
        val rails = rows(main.binding.contentList).map { it as RewardsBannerBinding }
        (rows(rails[rail].railRecycler)[item] as AbstractRewardsBinding).card.performClick()
        val detail = next(rewards, RewardsDetailsActivity::class.java)
        // The detail screen fetches its item after opening, so fields are read only once
        // rewardsDetails is set.
        waitFor("reward detail") { detail.viewModel.rewardsDetails.value != null }
        return detail
    }

    @Test
    fun pointLogListsEarnedAndSpentPoints() {
        val rewards = openMyRewards()
        val main = catalogue(rewards)
        main.binding.bottomPointCard.performClick()
        val log = next(rewards, RewardsPointLogActivity::class.java)
        // Five entries for the default account; the first is a spend of 800 and the last the
        // 1,000-point welcome bonus, each shown with a sign, thousands separator and unit.
        waitFor("point log") { log.binding.contentList.adapter!!.itemCount == 5 }
        val lines = rows(log.binding.contentList).map { it as RewardsPointLogBinding }
        assertEquals("-800 pts", lines[0].label03View.text.toString())
        assertEquals("+1,000 pts", lines[4].label03View.text.toString())
        assertEquals("Welcome bonus", lines[4].label01View.text.toString())
    }

    @Test
    fun rewardDetailQuantityAddToCartAndRedeemNow() {
        val rewards = openMyRewards()
        // Popular rail of "All": RW001 grocery voucher, 1,000 pts, at most 5.
        val detail = openDetail(rewards, 0, 0)
        assertEquals("RM10 grocery voucher", detail.binding.titleView2.text.toString())
        // No subtitle means this item has no struck-through earlier price, unlike the earbuds
        // later on.
        assertEquals(View.GONE, detail.binding.subtitleView.visibility)
        // titleView shows the quantity, which starts at 1.
        assertEquals("1", detail.binding.titleView.text.toString())
        detail.binding.productImage.performClick()
        // The image tap starts the gallery directly; this call also takes that intent off the
        // queue.
        val gallery = shadowOf(detail).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertTrue(gallery.getStringExtra("gallery_image_url_extras")!!.endsWith("/img/rw-grocery.png"))
        // badgeImageView raises the quantity and imageView lowers it: 1 → 2 → 3 → 2, inside this
        // item's limit of 5.
        detail.binding.badgeImageView.performClick()
        detail.binding.badgeImageView.performClick()
        detail.binding.imageView.performClick()
        assertEquals("2", detail.binding.titleView.text.toString())
        // actionButton adds the chosen quantity to the cart.
        detail.binding.actionButton.performClick()
        waitFor("added to cart") { detail.viewModel.isSuccess.value == true }
        // The badge counts the tumbler already in the cart and the two vouchers.
        waitFor("badge") { rewards.binding.header.badgeImage.badgeValue == 3 }
        // The snack bar says so; its action opens the cart.
        val snack = detail.binding.snackBar
        // Either state passes, because the snack bar may still be animating in when it is checked.
        assertTrue(snack.state == SnackBar.STATE_SHOWING || snack.state == SnackBar.STATE_SHOWN)
        // Every child is cast to TextView; a Button is a TextView, so the action passes the cast
        // and single picks it out, failing unless exactly one Button is present.
        val texts = (0 until snack.childCount).map { snack.getChildAt(it) as android.widget.TextView }
        assertEquals("Added to your cart", texts[0].text.toString())
        texts.single { it is android.widget.Button }.performClick()
        next(detail, MyCartActivity::class.java)
        // footerButton is "Redeem now": it skips the cart and hands the confirm page a JSON cart
        // list carrying the quantity 2 picked above.
        detail.binding.footerButton.performClick()
        val confirm = next(detail, MyCartConfirmActivity::class.java)
        assertTrue(confirm.intent.getStringExtra("cart_confirm_cart_list_extras")!!.contains("\"qty\":2"))
    }

    /** Opens the cart from My rewards' badge and waits for its rows. */
    private fun openCart(rewards: MyRewardsActivity): MyCartActivity {
        rewards.binding.header.badgeImage.performClick()
        val cart = next(rewards, MyCartActivity::class.java)
        // Both conditions are needed so that rows are read after loading ends, not from a list set
        // while a load is still running.
        waitFor("cart") { cart.viewModel.cartItemsLiveData.value != null && cart.viewModel.isLoading.value == false }
        return cart
    }

    /**
     * Keeps only item rows, dropping the category title rows that use another binding.
     */
    private fun cartItems(cart: MyCartActivity) =
        rows(cart.binding.cartRecyclerView).filterIsInstance<RewardsCartSubItemBinding2>()

    private fun alert(): AlertDialog {
        // Calling this twice returns the same dialog while it stays showing, which is how tests
        // press a button on the alert they just checked.
        waitFor("an alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** The alert that action brings up (home may still show one of its own, e.g. Bob's eKYC prompt). */
    private fun alertAfter(action: () -> Unit): AlertDialog {
        // Identity comparison keeps a dialog that was already showing before action, such as
        // home's own prompt, from ending the wait.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        action()
        waitFor("an alert") { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it?.isShowing == true } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun cartQuantityChangesSelectionAndProceed() {
        val rewards = openMyRewards()
        val cart = openCart(rewards)
        // A category title row, then the tumbler (800 pts, at most 3).
        assertEquals("Home & Living", (rows(cart.binding.cartRecyclerView)[0] as app.binding.RewardsCartSubItemBindingImpl).labelText.text.toString())
        var item = cartItems(cart).single()
        assertEquals("1", item.labelOne.text.toString())
        // secondaryImage raises the quantity, which is saved before the badge follows.
        item.secondaryImage.performClick()
        waitFor("quantity saved") { cart.viewModel.cartItemsLiveData.value!!.any { it.id == "RW003" && it.qty == 2 } }
        // The badge counts quantities, not distinct items: one tumbler at quantity 2 shows 2.
        waitFor("badge") { rewards.binding.header.badgeImage.badgeValue == 2 }
        item = cartItems(cart).single()
        assertEquals("2", item.labelOne.text.toString())
        // Selecting the item totals its points: 2 × 800 = 1,600, shown against the 5,000
        // available.
        item.radioButton.performClick()
        assertEquals("1,600 pts", cart.binding.pointsText.text.toString())
        assertEquals("5,000 pts", cart.binding.totalPointsText.text.toString())
        cart.binding.myCartProceedMb.performClick()
        val confirm = next(cart, MyCartConfirmActivity::class.java)
        // The confirm page receives only the selected item, still at quantity 2.
        assertEquals(2, confirm.viewModel.rewardsCartItems.single().qty)
    }

    @Test
    fun confirmRedeemsToThePickedAddressPointsDropAndCartEmpties() {
        val rewards = openMyRewards()
        val cart = openCart(rewards)
        // Only the tumbler, at quantity 1 (800 pts), is selected for redemption.
        cartItems(cart).single().radioButton.performClick()
        cart.binding.myCartProceedMb.performClick()
        val confirm = next(cart, MyCartConfirmActivity::class.java)
        waitFor("addresses") { confirm.addressViews.size == 2 }
        val office = confirm.addressViews[1]
        // Picking the second address shows its marker and hides the first, so one address is
        // marked at a time.
        office.contentLayout.performClick()
        assertEquals(View.VISIBLE, office.leftImage.visibility)
        assertEquals(View.INVISIBLE, confirm.addressViews[0].leftImage.visibility)
        confirm.binding.cartConfirmProceedMb.performClick()
        val done = next(confirm, RedemptionConfirmActivity::class.java)
        // The confirm page closes as the result screen opens, so going back does not return to it.
        assertTrue(confirm.isFinishing)
        assertEquals("Got it", done.binding.redemptionConfirmGotItMb.text.toString())
        done.binding.redemptionConfirmGotItMb.performClick()
        assertTrue(done.isFinishing)
        // After redeeming, the cart is empty and the points read 5,000 − 800 = 4,200.
        waitFor("badge emptied") { rewards.binding.header.badgeImage.badgeValue == 0 }
        waitFor("points dropped") { catalogue(rewards).binding.userPoints.text.toString() == "4,200 pts" }
    }

    @Test
    fun redeemAsksForEkycAndOpensItsPage() {
        // The BOB account has 800 points, which is enough for the coffee voucher.
        val rewards = openMyRewards(BOB)
        // Vouchers: the coffee voucher (300 pts) is within Bob's 800.
        val detail = openDetail(rewards, 1, 1)
        assertEquals("Coffee voucher", detail.binding.titleView2.text.toString())
        detail.binding.footerButton.performClick()
        val confirm = next(detail, MyCartConfirmActivity::class.java)
        waitFor("address") { confirm.addressViews.size == 1 }
        // Redeeming is stopped by an eKYC alert instead of reaching the result screen.
        val dialog = alertAfter { confirm.binding.cartConfirmProceedMb.performClick() }
        assertEquals("Please verify your identity (eKYC) before redeeming rewards.", message(dialog))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("eKYC page") { shadowOf(confirm).peekNextStartedActivity() != null }
        // The alert's positive button opens a web page for this account with ACTION_VIEW, not an
        // activity of the app.
        val intent = shadowOf(confirm).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("/ekyc/$BOB"))
    }

    private fun redemptions(rewards: MyRewardsActivity) =
        rewards.supportFragmentManager.fragments.filterIsInstance<RewardsRedemptionsFragment2>().single()

    /** Picks a chip and waits for the list the fragment asks for with it. */
    private fun pick(fragment: RewardsRedemptionsFragment2, group: com.google.android.material.chip.ChipGroup, index: Int) {
        // The wait below compares by reference, so it ends once the fragment assigns a new list
        // object, whatever that list holds.
        val before = fragment.viewModel.redemptions.value
        (group.getChildAt(index) as Chip).performClick()
        waitFor("redemptions") { fragment.viewModel.redemptions.value !== before }
    }

    @Test
    fun redemptionsFilterOpenDetailCopyTrackAndReceive() {
        val rewards = openMyRewards()
        val fragment = redemptions(rewards)
        val binding = DataBindingUtil.getBinding<app.binding.RewardsRedemptionsBaseBinding>(fragment.requireView())!!
        // Four category chips and four status chips must exist before any is picked.
        waitFor("chips") { binding.categoryGroup.childCount == 4 && binding.statusGroup.childCount == 4 }
        // Three rows: the two redemptions and a trailing row whose id is "-1".
        waitFor("all redemptions") { binding.recyclerView.adapter?.itemCount == 3 }
        // Scrolled to its end, the list asks for its next page (there is none) before the filters are used.
        waitFor("page 2") { scrollToEnd(binding.recyclerView); fragment.viewModel.pageNumber == 1 && fragment.viewModel.redemptions.value!!.isEmpty() }
        // The empty second page leaves the three rows already shown in place.
        assertEquals(3, binding.recyclerView.adapter?.itemCount)
        // Vouchers: only the coffee vouchers; Vouchers + Shipped: none.
        pick(fragment, binding.categoryGroup, 1)
        // The "-1" entry is the trailing row, not a redemption, so it is left out of the ids
        // compared.
        assertEquals(listOf("RD0002"), fragment.viewModel.redemptions.value!!.map { it.id }.filter { it != "-1" })
        // Status chip 2 is Shipped; it is kept while the category changes below.
        pick(fragment, binding.statusGroup, 2)
        assertTrue(fragment.viewModel.redemptions.value!!.isEmpty())
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        assertEquals("You have no redemptions here.", binding.emptyMessage.text.toString())
        // All + Shipped: the tumbler on its way.
        pick(fragment, binding.categoryGroup, 0)
        val list = rows(binding.recyclerView)
        assertEquals(2, list.size)
        (list[1] as SingleButtonBaseBinding).button.performClick()
        next(rewards, ChatActivity::class.java)
        (list[0] as RewardsRedeemBinding).cardView.performClick()
        val detail = next(rewards, RedemptionDetailsActivity::class.java)
        waitFor("details") { detail.viewModel.redemptionDetails.value != null }
        assertEquals("RD0001", detail.viewModel.redemptionId)
        // The first child of middleLayout is bound as the tracking row, titled with the
        // courier-status label.
        val track = DataBindingUtil.getBinding<RewardsRedeemMiddleBinding>(detail.binding.middleLayout.getChildAt(0))!!
        assertEquals(detail.getString(R.string.label_view_courier_status), track.titleText.text.toString())
        track.titleText.performClick()
        val web = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The courier page opens inside the app's web view, with the tracking number in its URL.
        assertTrue(web.getStringExtra("web_view_url_extras")!!.endsWith("/page/courier?tracking=MY123456789"))
        assertEquals(detail.getString(R.string.label_click_receive), detail.binding.receiveButton.text.toString())
        // Marking the item received sets redeemState and disables the button, so it cannot be sent
        // twice.
        detail.binding.receiveButton.performClick()
        waitFor("received") { detail.viewModel.redeemState.value == true }
        assertTrue(!detail.binding.receiveButton.isEnabled)
        // The list is told: the tumbler has left "Shipped".
        waitFor("list refreshed") { fragment.viewModel.redemptions.value!!.isEmpty() }
    }

    @Test
    fun voucherCodeIsCopied() {
        val rewards = openMyRewards()
        val fragment = redemptions(rewards)
        val binding = DataBindingUtil.getBinding<app.binding.RewardsRedemptionsBaseBinding>(fragment.requireView())!!
        waitFor("all redemptions") { binding.recyclerView.adapter?.itemCount == 3 }
        (rows(binding.recyclerView)[1] as RewardsRedeemBinding).cardView.performClick()
        val detail = next(rewards, RedemptionDetailsActivity::class.java)
        waitFor("details") { detail.viewModel.redemptionDetails.value != null }
        assertEquals(detail.getString(R.string.label_item_received), detail.binding.receiveButton.text.toString())
        val code = DataBindingUtil.getBinding<RewardsRedeemMiddleBinding>(detail.binding.middleLayout.getChildAt(0))!!
        // A baseline count keeps a toast shown earlier from ending the wait.
        val toasts = ShadowToast.shownToastCount()
        code.titleText.performClick()
        waitFor("a message") { ShadowToast.shownToastCount() > toasts }
        // The code is read back from the system clipboard.
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CAFE7H2K", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("The code has been copied.", ShadowToast.getTextOfLatestToast())
    }

    /** Shows a list short, then whole, so it reports a scroll to its end (its page-on-scroll listener runs). */
    private fun scrollToEnd(list: RecyclerView) {
        // Measured at 100 px only the top rows fit; rows then lays the list out again at 5000 px
        // so the last row comes into view. The bindings rows returns are ignored here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100)
        rows(list)
    }

    /** A tap once the debounce time of the last one has passed. */
    private fun tap(view: View) {
        // idleFor moves the paused main looper's clock forward 600 ms and runs whatever falls due,
        // so earlier delayed work also runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * Reads the message the shadow recorded for the dialog.
     */
    private fun message(dialog: AlertDialog) = shadowOf(dialog).message.toString()

    @Test
    fun confirmPageAddsEditsAndDeletesAddressesAndNeedsOne() {
        val rewards = openMyRewards()
        val detail = openDetail(rewards, 1, 1)
        detail.binding.footerButton.performClick()
        val confirm = next(detail, MyCartConfirmActivity::class.java)
        waitFor("addresses") { confirm.addressViews.size == 2 }
        // Add opens an empty form.
        tap(confirm.binding.cartConfirmAddAddressLl)
        val add = next(confirm, AddAddressActivity::class.java)
        // The form's save button carries the add label when it opens empty.
        assertEquals(add.getString(R.string.label_add_address), add.binding.saveButton.text.toString())
        // Edit opens the row's address; saving it reloads the confirm page's list.
        tap(confirm.addressViews[1].titleText)
        val edit = next(confirm, AddAddressActivity::class.java)
        // The form is filled after it opens, so the field is read only once it has text.
        waitFor("the address in the form") { edit.binding.input5.text.isNotEmpty() }
        assertEquals("Alice Tan (office)", edit.binding.input5.text.toString())
        edit.binding.input5.setText("Alice Tan (new office)")
        tap(edit.binding.saveButton)
        // Both checks matter: the count shows the reload ended, and the label shows it took in the
        // edit.
        waitFor("list reloaded") {
            confirm.addressViews.size == 2 && confirm.viewModel.addresses.any { it.label01 == "Alice Tan (new office)" }
        }
        // Delete, after the user confirms, for each address.
        for (left in listOf(1, 0)) {
            // Index 0 each time, since the list shrinks after every delete: two rows, then one,
            // then none.
            tap(confirm.addressViews[0].rightImage)
            alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor("$left left") { confirm.addressViews.size == left && confirm.viewModel.isLoading.value == false }
        }
        // With no address the redemption is refused before any request.
        tap(confirm.binding.cartConfirmProceedMb)
        // With no address left, the warning appears and no activity is started.
        assertEquals(confirm.getString(R.string.my_cart_confirm_address_empty_warning), message(alert()))
        assertNull(shadowOf(confirm).peekNextStartedActivity())
    }

    @Test
    fun cartRefusesProceedWithoutSelectionOrPointsAndRemovesItems() {
        val rewards = openMyRewards()
        val cart = openCart(rewards)
        // Proceeding with nothing selected gives the select warning.
        tap(cart.binding.myCartProceedMb)
        assertEquals(cart.getString(R.string.label_cart_select_warning), message(alert()))
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Three tumblers (2,400) with earbuds (4,500) exceed Alice's 5,000 points.
        cartItems(cart).single().secondaryImage.performClick()
        waitFor("2 tumblers") { cart.viewModel.cartItemsLiveData.value!!.any { it.id == "RW003" && it.qty == 2 } }
        cartItems(cart).single().secondaryImage.performClick()
        waitFor("3 tumblers") { cart.viewModel.cartItemsLiveData.value!!.any { it.id == "RW003" && it.qty == 3 } }
        // The tumbler's maximum is 3: a further tap sends nothing.
        cartItems(cart).single().secondaryImage.performClick()
        // Checked at once, without a wait, since at the maximum the tap sends nothing.
        assertEquals("3", cartItems(cart).single().labelOne.text.toString())
        cart.binding.selectAllCheckBox.performClick()
        // Select all: 3 × 800 = 2,400.
        assertEquals("2,400 pts", cart.binding.pointsText.text.toString())
        // Closing the cart makes openCart below start a fresh one that loads the new contents.
        cart.finish()
        // Chip 3 is Gadgets; the earbuds are the first item of its first rail.
        val earbuds = openDetail(rewards, 3, 0)
        assertEquals("Bluetooth earbuds", earbuds.binding.titleView2.text.toString())
        // the points before the offer, struck through
        assertEquals("5,000 pts", earbuds.binding.subtitleView.text.toString())
        assertTrue(earbuds.binding.subtitleView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        earbuds.binding.actionButton.performClick()
        // The badge goes from 3 tumblers to 4 with the earbuds.
        waitFor("badge") { rewards.binding.header.badgeImage.badgeValue == 4 }
        val again = openCart(rewards)
        again.binding.selectAllCheckBox.performClick()
        // 2,400 + 4,500 = 6,900, which is more than the 5,000 available.
        assertEquals("6,900 pts", again.binding.pointsText.text.toString())
        tap(again.binding.myCartProceedMb)
        assertEquals(again.getString(R.string.label_cart_not_enough_points_warning), message(alert()))
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNull(shadowOf(again).peekNextStartedActivity())
        // Remove asks first, then sends quantity 0 for each item.
        for (left in listOf(1, 0)) {
            // The first item each pass; labelTwo is the remove action, confirmed by the alert.
            cartItems(again).first().labelTwo.performClick()
            alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Rows with an empty id are not items, so only non-empty ids are counted.
            waitFor("$left left") { again.viewModel.cartItemsLiveData.value!!.count { it.id.isNotEmpty() } == left }
        }
        assertEquals(View.VISIBLE, again.binding.myCartEmptyLl.visibility)
        waitFor("badge emptied") { rewards.binding.header.badgeImage.badgeValue == 0 }
    }

    @Test
    fun detailKeepsQuantityInBoundsAndRefusesWhatCannotBeRedeemed() {
        val rewards = openMyRewards()
        // Gadgets, "New arrivals": the power bank (3,000 pts, at most 2, out of stock).
        val detail = openDetail(rewards, 3, 0, rail = 1)
        assertEquals("Power bank 10000 mAh", detail.binding.titleView2.text.toString())
        // Lowering at 1 keeps 1; three raises stop at the limit of 2.
        detail.binding.imageView.performClick()
        assertEquals("1", detail.binding.titleView.text.toString())
        repeat(3) { detail.binding.badgeImageView.performClick() }
        assertEquals("2", detail.binding.titleView.text.toString())
        // 2 x 3,000 is more than Alice's 5,000 points.
        detail.binding.footerButton.performClick()
        assertEquals(detail.getString(R.string.label_cart_not_enough_points_warning), message(alert()))
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server refuses to add what is out of stock; the badge stays.
        val toasts = ShadowToast.shownToastCount()
        // Adding to cart is refused with a toast naming the item; the badge keeps its 1 for the
        // tumbler.
        detail.binding.actionButton.performClick()
        waitFor("the refusal") { ShadowToast.shownToastCount() > toasts }
        assertEquals("Power bank 10000 mAh is out of stock.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rewards.binding.header.badgeImage.badgeValue)
        assertNull(shadowOf(detail).peekNextStartedActivity())
    }

    /** Redeems one coffee voucher (300 pts) with "Redeem now" from the catalogue's "Vouchers" rail. */
    private fun redeemCoffee(rewards: MyRewardsActivity) {
        val main = catalogue(rewards)
        // Both flags are checked so that, on repeated calls, the catalogue has finished reloading
        // after the previous redemption.
        waitFor("rails") { main.viewModel.isLoading.value == false && main.viewModel.hasRewards.value == true }
        // Row 2 of All is the Vouchers rail; its item 1 is the coffee voucher.
        val rail = rows(main.binding.contentList)[2] as RewardsBannerBinding
        (rows(rail.railRecycler)[1] as AbstractRewardsBinding).card.performClick()
        val detail = next(rewards, RewardsDetailsActivity::class.java)
        waitFor("reward detail") { detail.viewModel.rewardsDetails.value != null }
        // tap, because this runs many times in quick succession and each click must clear the
        // debounce.
        tap(detail.binding.footerButton)
        val confirm = next(detail, MyCartConfirmActivity::class.java)
        waitFor("addresses") { confirm.addressViews.size == 2 }
        tap(confirm.binding.cartConfirmProceedMb)
        next(confirm, RedemptionConfirmActivity::class.java)
        // The detail screen is closed as well once the redemption goes through.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun pointLogAndRedemptionsLoadTheirNextPageOnScroll() {
        // home is kept so My rewards can be reopened without signing in again.
        val home = home()
        val first = openMyRewards(home)
        // 9 × 300 = 2,700 spent, so the points fall from 5,000 to 2,300.
        repeat(9) { redeemCoffee(first) }
        waitFor("points") { catalogue(first).binding.userPoints.text.toString() == "2,300 pts" }
        // The catalogue reloaded after each redemption and still shows its four categories once.
        assertEquals(4, catalogue(first).binding.selectionChips.childCount)
        assertTrue((catalogue(first).binding.selectionChips.getChildAt(0) as Chip).isChecked)
        // My rewards opened again: 11 redemptions, 10 on the first page, the 11th once the list is scrolled to its end.
        first.finish()
        val rewards = openMyRewards(home)
        val fragment = redemptions(rewards)
        val binding = DataBindingUtil.getBinding<app.binding.RewardsRedemptionsBaseBinding>(fragment.requireView())!!
        val adapter = binding.recyclerView.adapter as app.adapter.RewardsRedeemAdapter
        // 11 rows on the first page: 10 redemptions and the "-1" row.
        waitFor("first page") { adapter.itemCount == 11 }
        // After scrolling there are 12 ids: the nine new redemptions, then RD0001 and RD0002, then
        // "-1" last.
        waitFor("both pages") {
            scrollToEnd(binding.recyclerView)
            adapter.items.map { it.id }.let { ids ->
                ids.size == 12 && ids.subList(0, 9).none { it == "RD0001" || it == "RD0002" } &&
                    ids.subList(9, 12) == listOf("RD0001", "RD0002", "-1")
            }
        }
        // 14 point log entries: 10, then 4 more.
        catalogue(rewards).binding.bottomPointCard.performClick()
        val log = next(rewards, RewardsPointLogActivity::class.java)
        // 14 entries in all: the original 5 plus one for each of the 9 redemptions, 10 on the
        // first page and 4 on the second.
        waitFor("first page") { log.binding.contentList.adapter?.itemCount == 10 }
        waitFor("second page") { scrollToEnd(log.binding.contentList); log.binding.contentList.adapter?.itemCount == 14 }
        val last = rows(log.binding.contentList).last() as RewardsPointLogBinding
        // The welcome bonus stays the last entry.
        assertEquals("Welcome bonus", last.label01View.text.toString())
    }
}
