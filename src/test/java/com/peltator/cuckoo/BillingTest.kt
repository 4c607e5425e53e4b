/*
 * Drives the billing screens end to end under Robolectric, from a signed-in home screen through
 * bills, bill details, order billing and payment lists, and the card form, to the payment result
 * page. Each test reaches its screen through shared helpers: home signs in, openBills and
 * fromOrder walk the taps, and each new screen is fetched with next, passing the activity that
 * started it. The rows helper lays out a RecyclerView so its row bindings can be read, and pick
 * and type feed input the way a user would. Every step waits for data before it asserts, so the
 * order of taps and waits matters.
 */
package com.peltator.cuckoo

import android.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.ConstraintBaseBinding
import app.binding.PriceTextBinding
import app.binding.RadioCardBaseBinding
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.billing.AddCardActivity
import com.peltator.cuckoo.ui.activity.billing.CardListActivity
import com.peltator.cuckoo.ui.activity.billing.PaymentSuccessfulActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BillingGeneralItemBinding
import app.binding.CardItemBinding
import app.binding.HomeBinding
import app.binding.ImageRowBinding
import app.binding.OptionItemBinding
import app.binding.OrderItemBinding2
import app.binding.RowItemBinding
import app.adapter.OrderAdapter
import app.binding.MyOrdersBindingBase
import app.ui.home.MyOrdersFragment
import app.ui.home.OrderExtraOptionsSheet
import com.lanvafen.core.view.pager.ViewPagerAdapter
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity
import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity
import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity
import com.peltator.cuckoo.ui.activity.billing.PaymentMainActivity
import com.peltator.cuckoo.ui.activity.order.MyOrdersActivity
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BillingTest : AppTest() {

    /**
     * Formats dates as two-digit day, two-digit month and four-digit year joined by hyphens,
     * matching the text the date fields show.
     */
    private val dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /** Signs in and waits for the home tab's data (and the popup splash it may open, not ours). */
    private fun home(): MainHomeActivity {
        val home = signIn()
        waitFor("the home data") { home.homeFragment.viewModel.isSuccess.value == true }
        // A started popup splash is taken off the started-activity queue here, so the next call to
        // next sees the activity the test itself starts rather than the splash.
        if (shadowOf(home).peekNextStartedActivity()?.component?.className == PopupSplashActivity::class.java.name) shadowOf(home).nextStartedActivity
        return home
    }

    /** Home's Bills shortcut opens the bills, once its categories and first tab's bills are in. */
    private fun openBills(home: MainHomeActivity = home()): BillingMainActivity {
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.billLayout.performClick()
        val bills = next(home, BillingMainActivity::class.java)
        // Requires at least one bill in the first tab; a tab with no bills makes the wait fail.
        waitFor("the bills of the first tab") { bills.listAdapter.itemCount > 0 }
        return bills
    }

    /** Opens an order from My orders (home's shortcut) and picks a row of its options sheet. */
    private fun fromOrder(orderId: String, option: String): OrderDetailsActivity {
        val home = home()
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.thirdOption.container.performClick()
        val orders = next(home, MyOrdersActivity::class.java)
        waitFor("the order categories") { orders.binding.myOrdersVp.adapter != null }
        // Only the first page of the order pager is searched for the order.
        val fragment = (orders.binding.myOrdersVp.adapter as ViewPagerAdapter).fragments[0] as MyOrdersFragment
        val page = DataBindingUtil.getBinding<MyOrdersBindingBase>(fragment.requireView())!!
        waitFor("the orders") { !page.refreshLayout.isRefreshing && page.ordersList.adapter!!.itemCount > 0 }
        val adapter = page.ordersList.adapter as OrderAdapter
        // first throws if no loaded order has this id, so the id must be in the first page's list.
        val index = (0 until adapter.itemCount).first { adapter.getItem(it).id == orderId }
        // rows returns bindings in adapter order, so the adapter index found above picks the
        // matching row.
        rows<OrderItemBinding2>(page.ordersList)[index].card.performClick()
        val detail = next(orders, OrderDetailsActivity::class.java)
        waitFor("the order detail") { detail.binding.orderDetailBottomButtonMb.visibility == View.VISIBLE }
        // Advances the main looper clock by 600 ms so that tasks posted with delays up to that run
        // before the bottom button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        detail.binding.orderDetailBottomButtonMb.performClick()
        waitFor("the options sheet") { detail.supportFragmentManager.fragments.any { it is OrderExtraOptionsSheet && it.view != null } }
        val sheet = detail.supportFragmentManager.fragments.first { it is OrderExtraOptionsSheet }
        // The sheet's options are child views of containerLayout, each bound with
        // OptionItemBinding; the option is matched on its exact title text, and first throws when
        // no title matches.
        val container = DataBindingUtil.getBinding<ImageRowBinding>(sheet.requireView())!!.containerLayout
        (0 until container.childCount).map { DataBindingUtil.getBinding<OptionItemBinding>(container.getChildAt(it))!! }
            .first { it.optionTitleMtv.text.toString() == option }.optionItemMainCl.performClick()
        return detail
    }

    private fun <B : ViewDataBinding> rows(list: RecyclerView): List<B> {
        // Measuring and laying out at a fixed size makes the list bind its view holders, so
        // findViewHolderForAdapterPosition returns a holder; a row that falls outside this height
        // would come back null and fail the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            DataBindingUtil.getBinding<B>(list.findViewHolderForAdapterPosition(it)!!.itemView)!!
        }
    }

    /** The alert dialog shown last, once it shows. */
    private fun alert(): AlertDialog {
        waitFor("an alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** Taps a date field and picks this day in the date picker it opens. */
    private fun pick(field: TextView, day: LocalDate) {
        field.performClick()
        // The safe cast yields null while the latest dialog is some other kind, so the wait keeps
        // going until a date picker shows.
        waitFor("the date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker takes zero-based months, so LocalDate's 1-based month is reduced by one:
        // month 3 becomes 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the date-set callback posted by the button click, so the field's text is updated
        // before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the expected amount text from the same string resource the screens use, so assertions
     * match its currency formatting.
     */
    private fun price(amount: String) = RuntimeEnvironment.getApplication().getString(R.string.label_general_price, amount)

    @Test
    fun billsShowCategoriesAsTabsWithASelectAllTotalAndPayNow() {
        val bills = openBills()
        val b = bills.binding
        assertEquals(listOf("Instalment", "Maintenance", "Rental"),
            (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        // Every bill of the tab starts chosen; the total is their sum (Alice's unpaid instalments).
        val row = rows<BillingGeneralItemBinding>(b.contentRecyclerView).single()
        assertEquals("Account No. INS-0001", row.title.text.toString())
        assertTrue(row.selectRadio.isChecked)
        assertTrue(b.selectAllRadioButton.isChecked)
        assertEquals(price("450.00"), b.amountView.text.toString())

        // Another tab lists its own bills, all chosen again.
        b.tabLayout.getTabAt(1)!!.select()
        // The new tab's bills load on their own; the wait ends only when that tab's single bill,
        // B3002, is listed.
        waitFor("the maintenance bills") { bills.listAdapter.items.singleOrNull()?.id == "B3002" }
        assertEquals(price("89.90"), b.amountView.text.toString())

        b.actionButton.performClick()
        val dialog = alert()
        assertEquals(bills.getString(R.string.label_payment), shadowOf(dialog).title.toString())
        assertTrue(shadowOf(dialog).message.toString(), shadowOf(dialog).message.toString().startsWith("Payment of RM 89.90 for 1 bill received."))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the payment dialog leads to the payment method screen.
        next(bills, PaymentMainActivity::class.java)
    }

    @Test
    fun billRowOpensItsDetailWherePayNowPaysTheChosenEntries() {
        val bills = openBills()
        rows<BillingGeneralItemBinding>(bills.binding.contentRecyclerView).single().root.performClick()
        val detail = next(bills, BillingDetailsActivity::class.java)
        val d = detail.binding
        waitFor("the bill's entries") { detail.listAdapter.itemCount > 0 }
        assertEquals("Aircond instalment", d.includedTopBar.titleText.text.toString())
        assertEquals("Outstanding RM 450.00", d.billingAmountMtv.text.toString())
        assertEquals(LocalDate.now().format(dmy), d.billingDescMtv.text.toString())
        // Newest first; the paid entry can't be chosen, select-all chose the three unpaid ones.
        val entries = rows<CardItemBinding>(d.billingRv)
        assertEquals(4, entries.size)
        // Rows run newest first, so index 3 is the oldest entry, the paid one, whose radio button
        // is disabled.
        assertFalse(entries[3].cardRadioButton.isEnabled)
        assertEquals(3, detail.listAdapter.selectedItems.size)
        assertTrue(d.billingActionMb.isEnabled)

        // Un-choosing the newest entry leaves the two older unpaid ones.
        entries[0].cardRadioButton.performClick()
        // Un-choosing any entry clears the select-all radio button.
        assertFalse(d.billingRadioButton.isChecked)
        d.billingActionMb.performClick()
        val dialog = alert()
        // The three unpaid entries total 450.00; dropping the newest leaves 300.00 for two, so the
        // newest entry accounts for 150.00.
        assertTrue(shadowOf(dialog).message.toString(), shadowOf(dialog).message.toString().startsWith("Payment of RM 300.00 for 2 bills received."))

        // A download link opens the bill's document.
        entries[1].cardImg.performClick()
        val view = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The started view intent's URL ends with the document path of that same entry's id.
        assertTrue(view.dataString!!.endsWith("/files/bill/" + detail.listAdapter.items[1].id))
    }

    @Test
    fun orderBillingListShowsTheSummaryBetweenTwoPickedDates() {
        val order = fromOrder("O2001", "Billing list")
        // The Billing list option of the order opens the bill detail screen as a billing summary.
        val detail = next(order, BillingDetailsActivity::class.java)
        val d = detail.binding
        waitFor("the billing summary") { detail.listAdapter.itemCount > 0 }
        assertEquals("Billing summary: Aircond instalment", d.includedTopBar.titleText.text.toString())
        assertEquals(4, detail.listAdapter.itemCount)

        val today = LocalDate.now()
        pick(d.billingTitleMtv, today.minusDays(70))
        // The title field holds the start date and the description field the end date; here the
        // range runs from 70 to 30 days ago.
        pick(d.billingDescMtv, today.minusDays(30))
        assertEquals(today.minusDays(70).format(dmy), d.billingTitleMtv.text.toString())
        assertEquals(today.minusDays(30).format(dmy), d.billingDescMtv.text.toString())
        // The arrow sends the chosen range; the list then shrinks from four entries to the two
        // inside it.
        d.billingArrowImg.performClick()
        waitFor("the summary of those dates") { detail.listAdapter.itemCount == 2 }
        // The label keeps the first answer's (the header is bound once); the entries are the two bills of the range.
        assertEquals(listOf(today.minusDays(35), today.minusDays(65)).map { "Bill for " + it.format(DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)) },
            detail.listAdapter.items.map { it.label01 })
    }

    @Test
    fun orderPaymentListShowsTheReceiptsBetweenTwoDates() {
        val order = fromOrder("O2001", "Payment list")
        val invoices = next(order, InvoiceDetailsActivity::class.java)
        val v = invoices.binding
        // The payment list has loaded once the view model's live data holds a value.
        waitFor("the payments") { invoices.viewModel.invoiceDetailLiveData.value != null }
        assertEquals("Payments: Aircond instalment", v.topBarBinding.titleText.text.toString())
        val row = rows<RowItemBinding>(v.itemList).single()
        assertEquals("Receipt RC0001", row.titleTextView.text.toString())
        // The receipt row is expected to show three detail lines in its content layout.
        assertEquals(3, row.contentLayout.childCount)
        row.imageView.performClick()
        assertTrue(shadowOf(invoices).nextStartedActivity.dataString!!.endsWith("/files/receipt/RC0001"))

        // A range after that payment has none: the empty view shows.
        val today = LocalDate.now()
        pick(v.titleView, today.minusDays(30))
        pick(v.subtitleView, today)
        v.statusIconView.performClick()
        // Thirty days ago through today holds no payment, so the live data's listing turns empty;
        // the empty container shows and the list is made invisible rather than gone.
        waitFor("the payments of those dates") { invoices.viewModel.invoiceDetailLiveData.value!!.detailListing.isEmpty() }
        assertEquals(View.VISIBLE, v.itemContainer.visibility)
        assertEquals(View.INVISIBLE, v.itemList.visibility)
    }

    /** Types text into a field one key at a time, as a user does. */
    private fun type(field: android.widget.EditText, text: String) {
        // Each character is inserted at the end of the text, since the insertion point is never
        // less than the length, so the field's text watchers run once per key, as with a keyboard.
        for (c in text) field.text.insert(field.selectionEnd.coerceAtLeast(field.text.length), c.toString())
    }

    /** Pays the first tab's bills from the bills screen and goes on from the "Payment" dialog to the card form. */
    private fun openCardForm(bills: BillingMainActivity): AddCardActivity {
        bills.binding.actionButton.performClick()
        // Confirming here records the first tab's bills as paid.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val methods = next(bills, PaymentMainActivity::class.java)
        assertEquals(methods.getString(R.string.payment_credit_debit_card), methods.binding.secondPaymentItem.titleView.text.toString())
        methods.binding.secondPaymentItem.rootLayout.performClick()
        val cards = next(methods, CardListActivity::class.java)
        val slots = rows<ConstraintBaseBinding>(cards.binding.recyclerView)
        // The card list shows four slots, and the first is the add-card slot that opens the form.
        assertEquals(4, slots.size)
        assertEquals(cards.getString(R.string.j8_add_card), slots[0].root.findViewById<TextView>(R.id.card_title_mtv)!!.text.toString())
        slots[0].rootLayout.performClick()
        return next(cards, AddCardActivity::class.java)
    }

    @Test
    fun cardFormFormatsAsTypedAndPayNowOpensTheResultPage() {
        val bills = openBills()
        val form = openCardForm(bills)
        val f = form.binding
        type(f.cardNumberEditText, "4111111111111111")
        // Sixteen digits typed one by one come out in four groups of four.
        assertEquals("4111 1111 1111 1111", f.cardNumberEditText.text.toString())
        type(f.nameEditText, "1228")
        // nameEditText holds the expiry: typing 1228 gives 12/28, with the slash inserted after
        // the month.
        assertEquals("12/28", f.nameEditText.text.toString())
        val cvv = form.findViewById<android.widget.EditText>(R.id.add_card_cvv_et)!!
        cvv.setText("12345")
        // The CVV field keeps at most four characters, so 12345 is cut to 1234.
        assertEquals("1234", cvv.text.toString())
        // The CVV help opens over the form; its back text closes it.
        f.cardIconImage.performClick()
        // The dialog shown over the form is destructured into the dialog and its PriceTextBinding.
        val (help, helpBinding) = dialogBinding<PriceTextBinding>()
        assertEquals(form.getString(R.string.j8_back), helpBinding.priceText.text.toString())
        helpBinding.priceText.performClick()
        assertFalse(help.isShowing)
        val save = form.findViewById<android.widget.CheckBox>(R.id.add_card_save_mcb)!!
        save.performClick()
        assertTrue(save.isChecked)

        // The form's Pay now hands the result page no gateway answer: it shows the failure, sends
        // the refresh broadcasts, and the bills (paid on Pay Now) no longer list the instalments.
        f.saveButton.performClick()
        // Pay now finishes the form while it starts the result page.
        assertTrue(form.isFinishing)
        val result = next(form, PaymentSuccessfulActivity::class.java)
        val r = result.binding
        assertEquals(result.getString(R.string.payment_successful_failed_title), r.titleView.text.toString())
        assertEquals(result.getString(R.string.label_try_again), r.paymentSuccessfulGotItMb.text.toString())
        assertEquals(View.VISIBLE, r.underlinedTextView.visibility)
        assertEquals(View.GONE, r.paymentSuccessDescMoreMtv.visibility)
        // The refetched bills still have three tabs, but the first tab is now empty, because its
        // bills were paid when the payment dialog was confirmed in openCardForm.
        waitFor("the bills refetched") { bills.binding.tabLayout.tabCount == 3 && bills.listAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, bills.binding.emptyLayout.visibility)
        r.underlinedTextView.performClick()
        // The underlined link leads back to the home activity.
        assertEquals(MainHomeActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        r.paymentSuccessfulGotItMb.performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun theGatewayReturnLinkOfARecordedPaymentShowsSuccess() {
        val home = home()
        val bills = openBills(home)
        // Tab index 2 is the Rental tab, in the order asserted by the first test.
        bills.binding.tabLayout.getTabAt(2)!!.select()
        waitFor("the rental bills") { bills.listAdapter.items.singleOrNull()?.id == "B3003" }
        bills.binding.actionButton.performClick()
        // The receipt number is the run of word characters following "Receipt no. " in the payment
        // dialog's message.
        val receipt = Regex("Receipt no. (\\w+)").find(shadowOf(alert()).message.toString())!!.groupValues[1]

        // The payment's message in the inbox links to the gateway's result page.
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.badgeView.performClick()
        val inbox = home.inboxFragment
        waitFor("the payment's message") { inbox.isVisible && inbox.adapter.items.any { it.label01 == "Payment received" } }
        val list = DataBindingUtil.getBinding<app.binding.MainInboxBinding>(inbox.requireView())!!.inboxRecyclerView
        // The row index is looked up in the adapter's items, which rows returns in the same order.
        rows<RadioCardBaseBinding>(list)[inbox.adapter.items.indexOfFirst { it.label01 == "Payment received" }].cardView.performClick()
        val news = next(home, NewsDetailsActivity::class.java)
        waitFor("the message") { news.viewModel.newsDetail.value != null }
        news.binding.actionButton.performClick()
        val page = next(news, WebViewActivity::class.java)
        val webView = page.binding.webView
        // The message's action loads the gateway page whose URL ends with this payment's receipt
        // number.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/payment/$receipt"))

        // The web view loads the gateway's page, which sends it on to the app's return link.
        val html = (URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection).inputStream.reader().readText()
        // The back link's href is taken from the HTML and its escaped ampersands are turned back
        // into plain ones, giving the return URL.
        val back = Regex("id=\"back\" href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
        val refreshed = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { refreshed += intent.action!! }
        }
        // The receiver is registered before the return link is handled, so the refresh broadcast
        // sent then is caught; the final assertion expects exactly one.
        LocalBroadcastManager.getInstance(page).registerReceiver(receiver, IntentFilter("update_main_home_intent"))
        // Handing the return link to the web view client's onPageStarted stands in for the web
        // view navigating to it, which is what opens the result page.
        shadowOf(webView).webViewClient.onPageStarted(webView, back, null)
        val result = next(page, PaymentSuccessfulActivity::class.java)
        val r = result.binding
        assertEquals(result.getString(R.string.payment_successful_success_title), r.titleView.text.toString())
        // The rental bill paid above was 45.00.
        assertEquals(price("45.00"), r.amountView.text.toString())
        assertEquals(result.getString(R.string.payment_successful_success_desc, "alice@example.com"), r.descriptionView.text.toString())
        assertEquals(result.getString(R.string.label_got_it), r.paymentSuccessfulGotItMb.text.toString())
        assertEquals(View.INVISIBLE, r.underlinedTextView.visibility)
        assertEquals(listOf("update_main_home_intent"), refreshed)
    }

    @Test
    fun choosingBillsKeepsTheTotalAndSelectAllInStepAndNothingChosenIsNotSent() {
        val bills = openBills()
        val b = bills.binding
        val row = rows<BillingGeneralItemBinding>(b.contentRecyclerView).single()
        row.selectRadio.performClick()
        assertEquals(price("0.00"), b.amountView.text.toString())
        assertFalse(b.selectAllRadioButton.isChecked)
        assertFalse(b.actionButton.isEnabled)
        // A click that gets through anyway sends nothing.
        b.actionButton.performClick()
        // Gives any queued work a full second on the main looper, so a dialog the click produced
        // would have shown by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No alert has been shown earlier in this test, so a null latest alert means the click
        // brought none up.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // The select-all row chooses every bill again.
        b.selectAllLayout.performClick()
        assertTrue(b.selectAllRadioButton.isChecked)
        assertEquals(price("450.00"), b.amountView.text.toString())
        assertTrue(rows<BillingGeneralItemBinding>(b.contentRecyclerView).single().selectRadio.isChecked)
        assertTrue(b.actionButton.isEnabled)
    }

    @Test
    fun billDetailRefusesAStartDateAfterTheEndDate() {
        val bills = openBills()
        rows<BillingGeneralItemBinding>(bills.binding.contentRecyclerView).single().root.performClick()
        val detail = next(bills, BillingDetailsActivity::class.java)
        val d = detail.binding
        waitFor("the bill's entries") { detail.listAdapter.itemCount > 0 }
        val today = LocalDate.now()
        pick(d.billingTitleMtv, today.minusDays(10))
        pick(d.billingDescMtv, today.minusDays(30))
        d.billingArrowImg.performClick()
        // The range goes to the server, which answers with the toast checked below.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The start date must not be after the end date.", ShadowToast.getTextOfLatestToast())
        // After the refusal the list still holds its four entries.
        assertEquals(4, detail.listAdapter.itemCount)
    }

    @Test
    fun cardNumbersTakeTheAmexGroupsAndExpiryMonthsArePadded() {
        val form = openCardForm(openBills())
        val number = form.binding.cardNumberEditText
        type(number, "371449635398431")
        // Fifteen digits beginning 37 take groups of four, six and five.
        assertEquals("3714 496353 98431", number.text.toString())
        // A pasted number takes the groups of its card type, also when it came in other groups.
        number.setText("")
        number.editableText.insert(0, "3712 3456 7890 1234")
        // The pasted spaces are dropped and the digits regrouped in the same four-then-six
        // pattern, giving the shorter text asserted here.
        assertEquals("3712 345678 9012", number.text.toString())
        number.setText("")
        number.editableText.insert(0, "5412 345678 9")
        // Digits beginning 54 are regrouped in fours, so 5412 345678 9 becomes 5412 3456 789.
        assertEquals("5412 3456 789", number.text.toString())
        val expiry = form.binding.nameEditText
        type(expiry, "5")
        // A single month digit is zero-padded and the slash added at once, so 5 becomes 05/.
        assertEquals("05/", expiry.text.toString())
        expiry.setText("")
        // A month past 12 becomes 12.
        type(expiry, "13")
        // A typed month over 12 is clamped, so 13 becomes 12/.
        assertEquals("12/", expiry.text.toString())
    }
}
