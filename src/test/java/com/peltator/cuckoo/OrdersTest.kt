/*
 * Tests My orders, reached from the home shortcut. They cover the category tabs and their order
 * rows, the detail screen's steps, sections and options sheet, the inner item and service lists,
 * invoice links, empty and error states, and paging. openMyOrders signs in, takes the popup splash
 * off the queue if one is waiting, and taps the shortcut. pageBinding reaches a tab's fragment
 * through the ViewPagerAdapter and waits for its refresh to end. Detail tests run openOrder, then
 * loaded, then openSheet or choose. choose only peeks at the started intent, so the next() after
 * it is what takes it. restartBackend reruns the backend on its port with an edited copy of the
 * seed.
 */
package com.peltator.cuckoo

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.OrderAdapter
import app.binding.AbstractOrderDetailStatusBinding
import app.binding.EmptyStateBinding
import app.binding.HomeBinding
import app.binding.ImageRowBinding
import app.binding.MyOrdersBindingBase
import app.binding.OptionItemBinding
import app.binding.OrderInnerDetailBinding
import app.binding.OrderItemBinding2
import app.ui.home.MyOrdersFragment
import app.ui.home.OrderExtraOptionsSheet
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvafen.core.view.pager.ViewPagerAdapter
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.appt.ApptServiceActivity
import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity
import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity
import com.peltator.cuckoo.ui.activity.order.MyOrdersActivity
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity
import com.peltator.cuckoo.ui.activity.order.OrderInnerDetailsActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /** Signs in and opens My orders from the home screen's shortcut. */
    private fun openMyOrders(nric: String = ALICE, password: String = ALICE_PASSWORD): MyOrdersActivity {
        // Credentials default to ALICE and ALICE_PASSWORD. Tests pass others to sign in as someone
        // else.
        val home = signIn(nric, password)
        // The home screen may open its popup splash once its data is in: that screen is not ours.
        waitFor("the home data") { home.homeFragment.viewModel.isSuccess.value == true }
        // The popup's intent is removed only when it is the first one queued. Otherwise the queue
        // is left as it is for next().
        if (shadowOf(home).peekNextStartedActivity()?.component?.className == PopupSplashActivity::class.java.name) shadowOf(home).nextStartedActivity
        val homeBinding = DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!
        homeBinding.thirdOption.container.performClick()
        val orders = next(home, MyOrdersActivity::class.java)
        // The pager gets its adapter once the categories have loaded, which gives pageBinding
        // fragments to index.
        waitFor("the order categories") { orders.binding.myOrdersVp.adapter != null }
        return orders
    }

    private fun pageBinding(orders: MyOrdersActivity, index: Int): MyOrdersBindingBase {
        // Index 0, 1 and 2 are the In progress, Completed and Cancelled tabs, in the order the tab
        // titles are asserted.
        val fragment = (orders.binding.myOrdersVp.adapter as ViewPagerAdapter).fragments[index] as MyOrdersFragment
        val binding = DataBindingUtil.getBinding<MyOrdersBindingBase>(fragment.requireView())!!
        // The spinner being off marks the end of this tab's load, so the list can be read.
        waitFor("the orders") { !binding.refreshLayout.isRefreshing }
        return binding
    }

    private fun layOut(rv: RecyclerView): RecyclerView {
        // Unlike HomeTest, the list is laid out 1920 tall, so only rows that fit in that height
        // get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    private fun ids(rv: RecyclerView): List<String> {
        val adapter = rv.adapter as OrderAdapter
        // Row ids come from the adapter's items, so rows without a bound holder are listed too.
        return (0 until adapter.itemCount).map { adapter.getItem(it).id }
    }

    /** Opens the order with this id from the first tab's list. */
    private fun openOrder(orders: MyOrdersActivity, orderId: String): OrderDetailsActivity {
        val rv = layOut(pageBinding(orders, 0).ordersList)
        // indexOf gives -1 for an id that is not on the first tab. The !! then fails on the
        // missing holder.
        val row = rv.findViewHolderForAdapterPosition(ids(rv).indexOf(orderId))!!.itemView
        DataBindingUtil.getBinding<OrderItemBinding2>(row)!!.card.performClick()
        return next(orders, OrderDetailsActivity::class.java)
    }

    private fun loaded(detail: OrderDetailsActivity): OrderDetailsActivity {
        // The bottom button becomes visible only after the detail has loaded. A failed load leaves
        // it GONE.
        waitFor("the order detail") { detail.binding.orderDetailBottomButtonMb.visibility == View.VISIBLE }
        return detail
    }

    /** Opens the options sheet (from the bottom button unless told) and answers its rows by title. */
    private fun openSheet(detail: OrderDetailsActivity, via: View = detail.binding.orderDetailBottomButtonMb): Map<String, OptionItemBinding> {
        // Tests open the sheet several times in a row, so each open needs the clock moved on
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's debounce
        via.performClick()
        // Waiting for the sheet's view to exist makes requireView below succeed.
        waitFor("the options sheet") { detail.supportFragmentManager.fragments.any { it is OrderExtraOptionsSheet && it.view != null } }
        val sheet = detail.supportFragmentManager.fragments.first { it is OrderExtraOptionsSheet }
        val container = DataBindingUtil.getBinding<ImageRowBinding>(sheet.requireView())!!.containerLayout
        // Each row is keyed by its title. associateBy keeps the rows in their order, so
        // keys.toList() lists the options as they appear.
        return (0 until container.childCount).map { DataBindingUtil.getBinding<OptionItemBinding>(container.getChildAt(it))!! }
            .associateBy { it.optionTitleMtv.text.toString() }
    }

    /** Taps the sheet row with this title and answers the screen it starts. */
    private fun choose(detail: OrderDetailsActivity, title: String): Intent {
        // getValue throws NoSuchElementException if the sheet has no row with this title.
        openSheet(detail).getValue(title).optionItemMainCl.performClick()
        waitFor("$title to open") { shadowOf(detail).peekNextStartedActivity() != null }
        // peek leaves the intent on the queue, so the caller's next() can still take it and build
        // that screen.
        return shadowOf(detail).peekNextStartedActivity()
    }

    /** A user's pull-to-refresh: the spinner shows and the layout's listener runs. */
    private fun swipe(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        // The refresh listener is private to SwipeRefreshLayout and is read by reflection. Setting
        // isRefreshing alone never calls it.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun rowTitles(inner: OrderInnerDetailsActivity): List<String> {
        val rv = layOut(inner.binding.recyclerView)
        // Each row's title is read from its totalText view.
        return (0 until rv.adapter!!.itemCount).map {
            (rv.findViewHolderForAdapterPosition(it)!!.itemView.let { v -> DataBindingUtil.getBinding<OrderInnerDetailBinding>(v)!! }).totalText.text.toString()
        }
    }

    @Test
    fun myOrdersListsEachCategoryAndARowOpensItsDetail() {
        val orders = openMyOrders()
        assertEquals("My orders", orders.binding.includedTopBar.titleText.text.toString())
        val tabs = orders.binding.myOrdersTl
        assertEquals(listOf("In progress", "Completed", "Cancelled"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The Completed tab holds only O2004, and the Cancelled tab only O2003.
        assertEquals(listOf("O2004"), ids(pageBinding(orders, 1).ordersList))
        assertEquals(listOf("O2003"), ids(pageBinding(orders, 2).ordersList))
        val rv = layOut(pageBinding(orders, 0).ordersList)
        // Newest first.
        assertEquals(listOf("O2002", "O2001"), ids(rv))
        val row = DataBindingUtil.getBinding<OrderItemBinding2>(rv.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("Water filter system", row.label01View.text.toString())
        assertEquals("Order No. O2002", row.label02View.text.toString())
        // The footer shows the amount first and then the delivery status.
        assertEquals("RM 1,299.00", row.footerLabel01View.text.toString())
        assertEquals("Delivered", row.footerLabel02View.text.toString())
        row.card.performClick()
        val detail = loaded(next(orders, OrderDetailsActivity::class.java))
        // The detail's view model takes the tapped row's id.
        assertEquals("O2002", detail.viewModel.orderId)
        assertEquals("Water filter system", detail.binding.topBar.titleText.text.toString())
    }

    @Test
    fun orderDetailShowsItsStepsAndSectionsAndTheSheetOpensEachPage() {
        val detail = loaded(openOrder(openMyOrders(), "O2001"))
        val steps = detail.binding.orderDetailsStatusContentLl
        val stepBindings = (0 until steps.childCount).map { DataBindingUtil.getBinding<AbstractOrderDetailStatusBinding>(steps.getChildAt(it))!! }
        assertEquals(listOf("Order placed", "Payment confirmed", "Delivered", "Installed", "Completed"), stepBindings.map { it.titleText.text.toString() })
        // The first step hides its left connector and the last step hides its right one.
        assertEquals(View.INVISIBLE, stepBindings.first().leftView.visibility)
        assertEquals(View.INVISIBLE, stepBindings.last().rightView.visibility)
        // The current step (Installed) takes the current colour; passed steps the passed one.
        assertEquals(0xFF1565C0.toInt(), stepBindings[3].titleText.currentTextColor)
        assertEquals(0xFF2E7D32.toInt(), stepBindings[0].titleText.currentTextColor)
        val sections = detail.binding.orderDetailsSubContentLl
        assertEquals(listOf("Order", "Delivery", "Billing"),
            (0 until sections.childCount).map { DataBindingUtil.getBinding<EmptyStateBinding>(sections.getChildAt(it))!!.messageView.text.toString() })
        // The first section, Order, has four child views in its container.
        assertEquals(4, DataBindingUtil.getBinding<EmptyStateBinding>(sections.getChildAt(0))!!.rootContainer.childCount)

        // O2001 offers seven options, in this order.
        assertEquals(listOf("Billing list", "Payment list", "Service history", "Order details", "View agreement", "Make appointment", "Report an issue"),
            openSheet(detail).keys.toList())

        choose(detail, "Billing list")
        val billing = next(detail, BillingDetailsActivity::class.java)
        // The billing screen's title names the order's product line.
        waitFor("the order's bills") { billing.binding.includedTopBar.titleText.text.contains("Aircond instalment") }

        choose(detail, "Payment list")
        val payments = next(detail, InvoiceDetailsActivity::class.java)
        waitFor("the order's payments") { payments.viewModel.invoiceDetailLiveData.value != null }
        assertEquals("Payments: Aircond instalment", payments.viewModel.invoiceDetailLiveData.value!!.headerLabel)

        // The service-history row sets order_inner_details_is_service_extras to true, and Order
        // details sets it to false. Both open OrderInnerDetailsActivity.
        assertTrue(choose(detail, "Service history").extras!!.getBoolean("order_inner_details_is_service_extras"))
        val history = next(detail, OrderInnerDetailsActivity::class.java)
        waitFor("the service history") { history.viewModel.orderInnerDetail.value != null }
        assertEquals(listOf("Aircond installation check", "Aircond servicing"), rowTitles(history))

        assertFalse(choose(detail, "Order details").extras!!.getBoolean("order_inner_details_is_service_extras"))
        val items = next(detail, OrderInnerDetailsActivity::class.java)
        waitFor("the order's items") { items.viewModel.orderInnerDetail.value != null }
        assertEquals(listOf("Inverter air conditioner 1.5HP", "Installation kit"), rowTitles(items))

        val agreement = choose(detail, "View agreement")
        assertEquals("Agreement", agreement.extras!!.getString("web_view_title_extras"))
        // The agreement URL carries the order id as its query.
        assertTrue(agreement.extras!!.getString("web_view_url_extras")!!.endsWith("/page/agreement?order=O2001"))
        next(detail, WebViewActivity::class.java)

        // Make appointment passes the order's appointment id, A1001, to the booking screen.
        assertEquals("A1001", choose(detail, "Make appointment").extras!!.getString("appt_details_id_extras"))
        val booking = next(detail, ApptServiceActivity::class.java)
        waitFor("the appointment's services") { booking.viewModel.serviceList.isNotEmpty() }

        choose(detail, "Report an issue")
        // Report an issue opens the chat screen.
        next(detail, ChatActivity::class.java)
    }

    @Test
    fun innerDetailFailsWhileTheServerIsDownAndASwipeLoadsIt() {
        val detail = loaded(openOrder(openMyOrders(), "O2001"))
        // The backend is stopped after the detail has loaded, so only the inner detail's request
        // fails.
        backend.stop()
        choose(detail, "Order details")
        val items = next(detail, OrderInnerDetailsActivity::class.java)
        // isLoading becoming false marks the end of the failed call. A toast reports it, and the
        // list stays empty.
        waitFor("the failure") { items.viewModel.isLoading.value == false }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(0, items.binding.recyclerView.adapter!!.itemCount)

        // The backend is back before the pull, so the refresh can load the items. The pull also
        // ends the spinner.
        backend = BackendServer.start(backend.port())
        swipe(items.binding.refreshLayout)
        waitFor("the order's items") { items.viewModel.orderInnerDetail.value != null }
        assertFalse(items.binding.refreshLayout.isRefreshing)
        assertEquals("Items of order O2001", items.binding.topBar.titleText.text.toString())
        assertEquals(listOf("Inverter air conditioner 1.5HP", "Installation kit"), rowTitles(items))
    }

    @Test
    fun theSheetOffersOnlyWhatTheOrderHas() {
        val detail = loaded(openOrder(openMyOrders(), "O2002"))
        // O2002 offers "Check appointment" in place of "View agreement" and "Make appointment".
        // Its sheet is opened from the top bar's right icon instead of the bottom button.
        assertEquals(listOf("Billing list", "Payment list", "Service history", "Order details", "Check appointment", "Report an issue"),
            openSheet(detail, via = detail.binding.topBar.rightImage).keys.toList())
        val calendar = choose(detail, "Check appointment")
        assertEquals("Add to calendar", calendar.extras!!.getString("web_view_title_extras"))
        // The calendar page's URL ends in the appointment's .ics file.
        assertTrue(calendar.extras!!.getString("web_view_url_extras")!!.endsWith("/ics/A1002.ics"))
    }

    @Test
    fun anInvoiceNumberLinksToItsFile() {
        val detail = loaded(openOrder(openMyOrders(), "O2001"))
        choose(detail, "Order details")
        val items = next(detail, OrderInnerDetailsActivity::class.java)
        waitFor("the order's items") { items.viewModel.orderInnerDetail.value != null }
        val rv = layOut(items.binding.recyclerView)
        val price = DataBindingUtil.getBinding<OrderInnerDetailBinding>(rv.findViewHolderForAdapterPosition(0)!!.itemView)!!.priceText
        assertEquals("Invoice INV-2001-1", price.text.toString())
        val text = price.text as Spanned
        // The invoice number carries exactly one ClickableSpan. Calling its onClick acts as a tap
        // on the link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(price)
        val opened = shadowOf(items).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The tap starts ACTION_VIEW on the invoice file's URL.
        assertTrue(opened.dataString!!.endsWith("/files/invoice/INV-2001-1"))
    }

    @Test
    fun aCategoryWithoutOrdersShowsTheEmptyState() {
        // No cancelled order.
        restartBackend { seed -> seed.getAsJsonArray("orders").removeAll { it.asJsonObject["id"].asString == "O2003" } }
        val cancelled = pageBinding(openMyOrders(), 2)
        assertEquals(0, cancelled.ordersList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, cancelled.emptyContainer.visibility)
        assertEquals("You have no orders here.", cancelled.emptyMessageView.text.toString())
        // The empty list is INVISIBLE rather than GONE, while the empty-state view is shown.
        assertEquals(View.INVISIBLE, cancelled.ordersList.visibility)
    }

    @Test
    fun aRefreshWhileTheServerIsDownShowsTheErrorInPlaceOfTheList() {
        val orders = openMyOrders()
        val inProgress = pageBinding(orders, 0)
        backend.stop()
        swipe(inProgress.refreshLayout)
        // The spinner turning off marks the end of the failed refresh. The error text then appears
        // where the list was.
        waitFor("the failure") { !inProgress.refreshLayout.isRefreshing }
        assertEquals(View.VISIBLE, inProgress.emptyContainer.visibility)
        assertEquals(View.INVISIBLE, inProgress.ordersList.visibility)
        assertTrue(inProgress.emptyMessageView.text.isNotEmpty())
        // The backend is started again on the same port so that later tests can reach it.
        backend = BackendServer.start(backend.port())
    }

    @Test
    fun aFailedDetailLeavesTheOptionsHidden() {
        val orders = openMyOrders()
        val rv = layOut(pageBinding(orders, 0).ordersList)
        // The server stops before the tap, so the detail's first load fails.
        backend.stop()
        DataBindingUtil.getBinding<OrderItemBinding2>(rv.findViewHolderForAdapterPosition(0)!!.itemView)!!.card.performClick()
        val detail = next(orders, OrderDetailsActivity::class.java)
        waitFor("the failure") { detail.viewModel.isLoading.value == false }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // After the failure, the bottom button stays GONE, so the options sheet cannot be opened.
        assertEquals(View.GONE, detail.binding.orderDetailBottomButtonMb.visibility)
        backend = BackendServer.start(backend.port())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // Twelve more completed orders than the seed has: two pages of ten.
        restartBackend { seed ->
            val list = seed.getAsJsonArray("orders")
            // Each copy is a deep copy of O2004 with its own id and date. "O29%02d" gives O2901 to
            // O2912, and the dates run from "today-301 09:00" to "today-312 09:00".
            val template = list.map { it.asJsonObject }.first { it["id"].asString == "O2004" }
            for (i in 1..12) {
                list.add(template.deepCopy().apply { addProperty("id", "O29%02d".format(i)); addProperty("date", "today-${300 + i} 09:00") })
            }
        }

        val completed = pageBinding(openMyOrders(), 1)
        // The Completed tab now has 13 orders. Only the first page of 10 is shown at first.
        assertEquals(10, completed.ordersList.adapter!!.itemCount)
        // Paging follows the list's loading state, which a pull-to-refresh sets.
        swipe(completed.refreshLayout)
        waitFor("the first page again") { !completed.refreshLayout.isRefreshing }
        // Laying out on each check puts the end of the list on screen, which asks for the next
        // page.
        waitFor("the second page") { layOut(completed.ordersList).adapter!!.itemCount > 10 }
        val ids = ids(completed.ordersList)
        assertEquals(13, ids.size)
        // All 13 ids in server order: O2004, then O2901 to O2912.
        assertEquals(listOf("O2004") + (1..12).map { "O29%02d".format(it) }, ids)
    }

    /** Restarts the backend on its port with the seed as edit changes it. */
    private fun restartBackend(edit: (JsonObject) -> Unit) {
        var dir: File? = File("").absoluteFile
        // Each step moves to the parent directory until one contains stubs/backend/seed.json,
        // starting from the working directory.
        while (dir != null && !File(dir, "stubs/backend/seed.json").exists()) dir = dir.parentFile
        val seed = JsonParser.parseString(File(dir, "stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        // The edited seed goes to a temporary file that is deleted when the JVM exits, so the seed
        // on disk is left unchanged.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // The port is read before stop(), so the new server can take the same address the app
        // calls.
        val port = backend.port()
        backend.stop()
        backend = BackendServer.start(port, file.toPath())
    }
}
