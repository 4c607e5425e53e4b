/*
 * Drives the appointment screens end to end under Robolectric, against the backend that AppTest
 * starts for each test. It covers the upcoming and completed lists, booking from an order,
 * rescheduling, cancelling, reviewing, paging, empty and failed lists, and the schedule form's
 * checks. The helpers chain: signedIn reaches home, openAppointments and lists give the two list
 * fragments, and row or rowOf lay a list out to reach a row whose click next() then follows. Each
 * network step is followed by waitFor, because replies come back on the main looper only while it
 * is driven. pause() comes before repeated taps on the same debounced controls. Tests that need
 * other data restart the shared backend field with an edited seed.
 */
package com.peltator.cuckoo

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.OrderAdapter
import app.adapter.TimeSlotAdapter
import app.appt.ui.DateSelectDialog
import app.appt.ui.DayViewContainer
import app.binding.AddApptTimeSlotBindingBase
import app.binding.HomeBinding
import app.binding.ImageRowBinding
import app.binding.ImageWithLayoutBinding
import app.binding.MyOrdersBindingBase
import app.binding.OptionItemBinding
import app.binding.OrderItemBinding2
import app.binding.SelectDateBinding
import app.binding.SelectTimeBaseBinding
import app.binding.ServiceOptionBinding
import app.ui.home.ApptDetailActionsSheet
import app.ui.home.ApptListFragment
import app.ui.home.MainApptFragment
import app.ui.home.MyOrdersFragment
import app.ui.home.OrderExtraOptionsSheet
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kizitonwose.calendarview.model.DayOwner
import com.lanvafen.core.view.pager.ViewPagerAdapter
import com.peltator.cuckoo.network.model.ApptDetailCardData
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.appt.AddApptActivity
import com.peltator.cuckoo.ui.activity.appt.ApptCancelReasonActivity
import com.peltator.cuckoo.ui.activity.appt.ApptDetailsActivity
import com.peltator.cuckoo.ui.activity.appt.ApptNotAvailableDetailsActivity
import com.peltator.cuckoo.ui.activity.appt.ApptServiceActivity
import com.peltator.cuckoo.ui.activity.appt.ConfirmApptActivity
import com.peltator.cuckoo.ui.activity.order.MyOrdersActivity
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppointmentTest : AppTest() {

    /** Signed in as Alice, with the home screen's data in (and its popup splash, which is not ours, put by). */
    private fun signedIn(): MainHomeActivity {
        // signIn uses the default demo account's NRIC and password and returns once the home
        // activity is built.
        val home = signIn()
        // isSuccess turning true marks the home data as loaded; later helpers read home's
        // fragments and bindings, which need that data.
        waitFor("the home data") { home.homeFragment.viewModel.isSuccess.value == true }
        // If a popup splash was started, it is taken off the shadow's started-activity queue here.
        // Otherwise a later next(home, …) would pop it first and fail its class-name check.
        if (shadowOf(home).peekNextStartedActivity()?.component?.className == PopupSplashActivity::class.java.name) shadowOf(home).nextStartedActivity
        return home
    }

    /** The Appointment tab of the bottom bar (drawn into tabTwo), once both its lists have arrived. */
    private fun openAppointments(home: MainHomeActivity): MainApptFragment {
        // Tapping tabTwo's container shows the appointment fragment; the wait below holds until it
        // is resumed.
        home.binding.tabTwo.container.performClick()
        waitFor("the appointment tab") { home.appointmentFragment.isResumed }
        val tabs = home.appointmentFragment
        // Both list fragments must exist, and each must show either rows or a non-empty empty
        // message, so tests can read either state. lists() is re-queried on every poll because the
        // child fragments appear over time.
        waitFor("both lists") { lists(tabs).size == 2 && lists(tabs).all { it.adapter.itemCount > 0 || it.binding.emptyMessageView.text.isNotEmpty() } }
        return tabs
    }

    /**
     * Fragments come from the child fragment manager in no guaranteed order. Sorting on
     * isFirstPage puts that list at index 0, which callers take as upcoming and index 1 as
     * completed.
     */
    private fun lists(tabs: MainApptFragment) =
        tabs.childFragmentManager.fragments.filterIsInstance<ApptListFragment>().sortedBy { if (it.viewModel.isFirstPage) 0 else 1 }

    /** The rows' first text lines (the appointment titles), the trailing chat row left out. */
    private fun titles(list: ApptListFragment) = list.adapter.items.filter { it.id != "-1" }.map { it.label01 }

    /** The texts shown in a view and its children, in order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the list out and returns the view of its row at position. */
    private fun row(list: ApptListFragment, position: Int): View = rowOf(list.binding.recyclerView, position)

    /** Lays a list out (tall enough for every row) and returns the view of its row at position. */
    private fun rowOf(rv: RecyclerView, position: Int): View {
        // An exact 1080-pixel width and a 20000-pixel height let the RecyclerView bind a holder
        // for every row the tests reach. Without this measure and layout pass,
        // findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        // The !! throws if the position has no bound holder, for example one past the item count
        // or a row beyond the laid-out height.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper for a second, so calls the lists made on their own (a next page) have come back. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** Lets the clock pass a button's debounce, as a user's next tap would. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The order's "Make appointment": home's My orders shortcut, the order's row, the options sheet's row.
     */
    private fun makeAppointmentFromOrder(home: MainHomeActivity, orderId: String): ApptServiceActivity {
        // thirdOption is the home screen's My orders shortcut; the home fragment's view must
        // already carry its HomeBinding.
        DataBindingUtil.getBinding<HomeBinding>(home.homeFragment.requireView())!!.thirdOption.container.performClick()
        val orders = next(home, MyOrdersActivity::class.java)
        // The pager gets its adapter only once the order categories have arrived; the cast just
        // below relies on it.
        waitFor("the order categories") { orders.binding.myOrdersVp.adapter != null }
        // The first page of the pager is taken as the orders list searched below.
        val page = (orders.binding.myOrdersVp.adapter as ViewPagerAdapter).fragments[0] as MyOrdersFragment
        val list = DataBindingUtil.getBinding<MyOrdersBindingBase>(page.requireView())!!.ordersList
        waitFor("the orders") { (list.adapter?.itemCount ?: 0) > 0 }
        // Scans the adapter's positions for the item whose id matches. first() throws if the order
        // is not listed, which fails the test.
        val position = (0 until list.adapter!!.itemCount).first { (list.adapter as OrderAdapter).getItem(it).id == orderId }
        DataBindingUtil.getBinding<OrderItemBinding2>(rowOf(list, position))!!.card.performClick()
        val detail = next(orders, OrderDetailsActivity::class.java)
        // The bottom button becomes visible only once the order detail has loaded.
        waitFor("the order detail") { detail.binding.orderDetailBottomButtonMb.visibility == View.VISIBLE }
        // Moves the looper's clock on so the following tap is not swallowed by the debounce after
        // the earlier card tap.
        pause()
        detail.binding.orderDetailBottomButtonMb.performClick()
        // The sheet's fragment can be added before its view exists; requireView below needs the
        // view.
        waitFor("the options sheet") { detail.supportFragmentManager.fragments.any { it is OrderExtraOptionsSheet && it.view != null } }
        val sheet = detail.supportFragmentManager.fragments.first { it is OrderExtraOptionsSheet }
        // containerLayout holds one OptionItemBinding row per option. The row titled "Make
        // appointment" is chosen by its text, not by its position.
        val options = DataBindingUtil.getBinding<ImageRowBinding>(sheet.requireView())!!.containerLayout
        (0 until options.childCount).map { DataBindingUtil.getBinding<OptionItemBinding>(options.getChildAt(it))!! }
            .first { it.optionTitleMtv.text.toString() == "Make appointment" }.optionItemMainCl.performClick()
        // The options sheet starts the services screen from the detail activity, so next() reads
        // the detail's started-activity queue.
        return next(detail, ApptServiceActivity::class.java)
    }

    /** In the open date dialog, taps the first day the calendar offers (this month, else the next). */
    private fun pickFirstOfferedDay(): String {
        // dialogBinding skips the loading dialog and waits for the date dialog itself.
        val (dialog, date) = dialogBinding<SelectDateBinding>()
        val calendar = date.calendarView
        // Pass 0 reads the current month's page. Pass 1 first taps next and then reads adapter
        // position 1.
        for (month in 0..1) {
            // The pause lets the next button's debounce pass, since taps may have come just
            // before.
            if (month == 1) { pause(); date.nextButton.performClick() }
            // Laying the calendar out makes the month page's view holder exist; the !! below
            // depends on it.
            calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            calendar.layout(0, 0, 1080, 2000)
            val page = calendar.findViewHolderForAdapterPosition(month)!!.itemView as ViewGroup
            // Flattens each child of the month page into its cells, row by row, so the cells are
            // scanned in reading order.
            val cells = (0 until page.childCount).flatMap { w -> (page.getChildAt(w) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
            for (cell in cells) {
                // The calendar library keeps the cell's DayViewContainer under the
                // cv_day_container tag; its day gives the owner and the date.
                val day = (cell.getTag(com.kizitonwose.calendarview.R.id.cv_day_container) as DayViewContainer).day
                // Days shown from the neighbouring months, and days the dialog's isDayAvailable
                // rejects, are skipped. The first match is therefore the earliest offered day of
                // that month.
                if (day.owner == DayOwner.THIS_MONTH && (dialog as DateSelectDialog).isDayAvailable(day)) {
                    cell.performClick()
                    // LocalDate.toString gives the ISO yyyy-MM-dd form, which dayShown parses back
                    // when checking the confirmation card.
                    return day.date.toString()
                }
            }
        }
        // Reached only when neither month offers a day.
        throw AssertionError("no day offered")
    }

    /**
     * On the schedule screen: the date dialog's first offered day, then the time dialog's first bookable
     * slot, then Confirm. Answers the day (yyyy-MM-dd) and the slot as shown.
     */
    private fun scheduleFirstOffered(add: AddApptActivity): Pair<String, String> {
        // Two children in buttonContainer mark that the appointment's details have been drawn.
        waitFor("the appointment's details") { add.binding.buttonContainer.childCount == 2 }
        // Confirm stays disabled until both a day and a slot are chosen.
        assertFalse(add.binding.firstButton.isEnabled)
        // secondButton opens the date dialog that pickFirstOfferedDay then works on.
        add.binding.secondButton.performClick()
        val day = pickFirstOfferedDay()
        // ViewModelProvider with the activity as owner returns the instance already stored for
        // that class, so this reads the activity's own state.
        val model = ViewModelProvider(add)[AddApptActivityViewModel::class.java]
        // timeSlots fills only after the chosen day's slots have come back.
        waitFor("the day's time slots") { model.timeSlots.isNotEmpty() }
        add.binding.thirdButton.performClick()
        val slots = dialogBinding<SelectTimeBaseBinding>().second.recyclerView
        val adapter = slots.adapter as TimeSlotAdapter
        // Only slots marked bookAvailable are candidates; first() throws if every slot of the day
        // is taken.
        val slot = (0 until adapter.itemCount).first { adapter.getItem(it).bookAvailable }
        val picked = adapter.getItem(slot)
        // The slot dialog's list is laid out like the others before its row is tapped.
        DataBindingUtil.getBinding<AddApptTimeSlotBindingBase>(rowOf(slots, slot))!!.container.performClick()
        // The picked slot's displaySlot is written onto the time button; the value returned below
        // is compared against later screens.
        assertEquals(picked.displaySlot, add.binding.thirdButton.text.toString())
        assertTrue(add.binding.firstButton.isEnabled)
        add.binding.firstButton.performClick()
        return day to picked.displaySlot
    }

    /** The confirmation screen the schedule screen opens: its card shows the booking; Got it leaves. */
    private fun confirmed(add: AddApptActivity, title: String, day: String, slot: String): ApptDetailCardData {
        // Confirm opens the confirmation screen from the schedule activity.
        val confirm = next(add, ConfirmApptActivity::class.java)
        val card = confirm.binding.apptCard.apptDetailCard!!
        // Card order: title, formatted date, slot, then the status footer, which must read
        // "Confirmed" for both a new booking and a reschedule.
        assertEquals(listOf(title, dayShown(day), slot, "Confirmed"), listOf(card.label01, card.label02, card.label03, card.footerlabel02))
        confirm.binding.gotItButton.performClick()
        // Got it finishes the confirmation activity rather than starting a new one.
        assertTrue(confirm.isFinishing)
        return card
    }

    /**
     * The pattern gives a two-digit day, an English short month and a four-digit year.
     * Locale.ENGLISH keeps the month name independent of the JVM's default locale.
     */
    private fun dayShown(day: String) = LocalDate.parse(day).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))

    private fun loaded(detail: ApptDetailsActivity): ApptDetailsActivity {
        // contentLayout gains its rows only after the detail reply has been drawn.
        waitFor("the appointment detail") { detail.binding.contentLayout.childCount > 0 }
        return detail
    }

    /** The detail page's label rows, left label to right label. */
    private fun detailRows(detail: ApptDetailsActivity): Map<String, String> {
        val rows = detail.binding.contentLayout
        // Each row's first text is the key and its second the value. A row with fewer than two
        // texts throws, and a repeated label keeps its last value.
        return (0 until rows.childCount).associate { texts(rows.getChildAt(it)).let { t -> t[0] to t[1] } }
    }

    @Test
    fun appointmentListsShowUpcomingAndCompletedAndOpenTheRowsPages() {
        val home = signedIn()
        val tabs = openAppointments(home)
        // Destructuring relies on lists() putting upcoming first.
        val (upcoming, completed) = lists(tabs)
        // Upcoming: not yet scheduled first, then by date; completed: the latest first.
        assertEquals(listOf("Aircond servicing", "Water heater installation", "Water filter servicing"), titles(upcoming))
        assertEquals(listOf("Water tank flushing", "Aircond installation check"), titles(completed))
        // The filter keeps only these three strings, in the row's own order, so other texts in the
        // row do not matter, but their order does.
        assertEquals(listOf("Water filter servicing", "At your home", "Confirmed"), texts(row(upcoming, 2)).filter { it in listOf("Water filter servicing", "At your home", "Confirmed") })

        // The segmented buttons and the pager move together.
        val buttons = tabs.binding.mainApptSbg
        // Checked in both directions: a segment click moves the pager, and setting the pager moves
        // the segment position.
        buttons.getChildAt(1).performClick()
        assertEquals(1, tabs.binding.mainApptVp.currentItem)
        tabs.binding.mainApptVp.currentItem = 0
        assertEquals(0, buttons.position)

        // A booked row opens its detail page, a not-available row the not-available page.
        row(upcoming, 2).performClick()
        // Rows start their pages from the home activity, so the queue read is home's.
        val detail = next(home, ApptDetailsActivity::class.java)
        assertEquals("A1002", detail.viewModel.apptId)
        row(upcoming, 1).performClick()
        next(home, ApptNotAvailableDetailsActivity::class.java)
        // The extra last row opens the chat.
        row(upcoming, 3).performClick()
        next(home, ChatActivity::class.java)
    }

    @Test
    fun bookingPicksServicesADayAndASlotAndTheAppointmentIsThenUpcoming() {
        val home = signedIn()
        val upcoming = lists(openAppointments(home)).first()
        // Before booking, the appointment tied to order O2001 shows as pending.
        assertEquals("Pending booking", upcoming.adapter.items.first { it.id == "A1001" }.footerlabel02)
        home.binding.tabThree.container.performClick() // back to Home
        val services = makeAppointmentFromOrder(home, "O2001")
        // Three service rows must be present before their bindings are read by index.
        waitFor("the appointment's services") { services.binding.buttonBarMainLayout.childCount == 3 }
        val rows = (0 until 3).map { DataBindingUtil.getBinding<ServiceOptionBinding>(services.binding.buttonBarMainLayout.getChildAt(it))!! }
        // The required inspection is not the user's to tick; Next waits for a ticked service.
        assertFalse(rows[0].apptServiceTrb.isEnabled)
        assertFalse(services.binding.button.isEnabled)
        rows[2].apptServiceTrb.performClick() // Gas top-up
        assertTrue(services.binding.button.isEnabled)
        services.binding.button.performClick()

        val add = next(services, AddApptActivity::class.java)
        // Both the day and the slot come from the server's offer, so the asserts compare with what
        // was picked, not with fixed values.
        val (day, slot) = scheduleFirstOffered(add)
        val card = confirmed(add, "Aircond servicing", day, slot)

        // The list heard of the booking and reloaded: the appointment is now a confirmed one.
        pause(); home.binding.tabTwo.container.performClick()
        // The list reloads on its own; waiting on the footer shows the reload carried the new
        // status.
        waitFor("the booked appointment") { upcoming.adapter.items.any { it.id == "A1001" && it.footerlabel02 == "Confirmed" } }
        row(upcoming, upcoming.adapter.items.indexOfFirst { it.id == "A1001" }).performClick()
        val detail = loaded(next(home, ApptDetailsActivity::class.java))
        assertEquals(card.label02, detailRows(detail)["Date"])
        assertEquals(slot, detailRows(detail)["Time"])
        // The required inspection is listed with the ticked service, joined by a comma and a
        // space.
        assertEquals("General inspection, Gas top-up", detailRows(detail)["Services"])
    }

    @Test
    fun detailReschedulesCancelsWithAReasonAndOffersItsActions() {
        val home = signedIn()
        val upcoming = lists(openAppointments(home)).first()
        row(upcoming, 2).performClick()
        val detail = loaded(next(home, ApptDetailsActivity::class.java))
        assertEquals("Water filter servicing", detail.binding.generalTopBar.titleText.text.toString())
        assertEquals("General inspection, Cartridge replacement", detailRows(detail)["Services"])
        assertEquals(View.GONE, detail.binding.reviewButton.visibility)

        // The actions sheet: phone, e-mail and the help page.
        detail.binding.moreActionsButton.performClick()
        // The sheet is shown anew on each tap of the actions button, so each call waits for a
        // sheet with a view before reading its rows.
        fun sheetRow(title: String): OptionItemBinding {
            waitFor("the actions sheet") { detail.supportFragmentManager.fragments.any { it is ApptDetailActionsSheet && it.view != null } }
            val rows = DataBindingUtil.getBinding<ImageWithLayoutBinding>(detail.supportFragmentManager.fragments.first { it is ApptDetailActionsSheet }.requireView())!!.container
            return (0 until rows.childCount).map { DataBindingUtil.getBinding<OptionItemBinding>(rows.getChildAt(it))!! }.first { it.optionTitleMtv.text.toString() == title }
        }
        sheetRow("Call us").optionItemMainCl.performClick()
        // nextStartedActivity takes the dial intent off the queue, so the e-mail check below sees
        // its own intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).nextStartedActivity.action)
        pause(); detail.binding.moreActionsButton.performClick()
        sheetRow("E-mail us").optionItemMainCl.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(detail).nextStartedActivity.action)
        pause(); detail.binding.moreActionsButton.performClick()
        sheetRow("Help centre").optionItemMainCl.performClick()
        next(detail, WebViewActivity::class.java)

        // Reschedule: the schedule screen in its reschedule mode moves the booking.
        detail.binding.rescheduleButton.performClick()
        val add = next(detail, AddApptActivity::class.java)
        val (day, slot) = scheduleFirstOffered(add)
        confirmed(add, "Water filter servicing", day, slot)

        // Cancel: a reason from the server, Yes, and the details close; the list drops the appointment.
        pause(); detail.binding.titleText.performClick()
        // The started intent is peeked before next() takes it off the queue, because receiveResult
        // needs that same intent.
        val started = shadowOf(detail).peekNextStartedActivity()
        val cancel = next(detail, ApptCancelReasonActivity::class.java)
        waitFor("the reasons") { cancel.binding.reasonSpinner.adapter != null }
        // Four reasons come from the server; selecting index 1 fills the reason text shown below.
        assertEquals(4, cancel.binding.reasonSpinner.adapter.count)
        cancel.binding.reasonSpinner.setSelection(1)
        assertEquals("No longer needed", cancel.binding.reasonValueText.text.toString())
        cancel.binding.remarkEditText.setText("Moving house")
        cancel.binding.confirmButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the cancel") { cancel.isFinishing }
        // Robolectric does not hand results back by itself. This passes the cancel screen's result
        // code to the detail, which finishes on it.
        shadowOf(detail).receiveResult(started, shadowOf(cancel).resultCode, null)
        assertTrue(detail.isFinishing)
        waitFor("the lists to reload") { upcoming.adapter.items.none { it.id == "A1002" } }
        val completed = lists(home.appointmentFragment)[1]
        // A cancelled appointment moves to the completed list with the "Cancelled" footer.
        waitFor("the cancelled appointment") { completed.adapter.items.any { it.id == "A1002" && it.footerlabel02 == "Cancelled" } }
    }

    @Test
    fun aCompletedAppointmentOffersItsReviewPage() {
        val home = signedIn()
        val completed = lists(openAppointments(home))[1]
        row(completed, titles(completed).indexOf("Aircond installation check")).performClick()
        val detail = loaded(next(home, ApptDetailsActivity::class.java))
        assertEquals(View.GONE, detail.binding.rescheduleButton.visibility)
        assertEquals(View.GONE, detail.binding.titleText.visibility)
        assertEquals("Rate our service", detail.binding.reviewButton.text.toString())
        detail.binding.reviewButton.performClick()
        val review = shadowOf(detail).peekNextStartedActivity()
        assertEquals("Rate our service", review.extras!!.getString("web_view_title_extras"))
        // Only the path and the appointment id are checked; the host part comes from the app's
        // base URL.
        assertTrue(review.extras!!.getString("web_view_url_extras")!!.endsWith("/page/review?appointment=A1003"))
        next(detail, WebViewActivity::class.java)
    }

    @Test
    fun aNotAvailableAppointmentShowsWhyReadOnly() {
        val home = signedIn()
        val upcoming = lists(openAppointments(home)).first()
        row(upcoming, titles(upcoming).indexOf("Water heater installation")).performClick()
        val page = next(home, ApptNotAvailableDetailsActivity::class.java)
        // The page's title fills once its reply arrives.
        waitFor("the not-available detail") { page.binding.title.text.isNotEmpty() }
        assertEquals("Water heater installation", page.binding.navItem.titleText.text.toString())
        assertEquals("The order was cancelled, so there is nothing to install.", page.binding.title.text.toString())
        assertTrue(page.binding.subtitle.text.startsWith("Please contact us at "))
        val rows = page.binding.container
        // containsAll ignores order and any other texts on the page.
        assertTrue(texts(rows).containsAll(listOf("Order No.", "O2003", "Status", "Not available")))
    }

    /** A user's pull-to-refresh: the spinner shows and the layout's listener runs. */
    private fun swipe(layout: SwipeRefreshLayout) {
        // Setting isRefreshing only shows the spinner; it does not call the listener, so the
        // private mListener field is read by reflection and called directly.
        layout.isRefreshing = true
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The message of the alert dialog shown last. */
    private fun alertMessage(): String {
        // The as? cast keeps waiting while a dialog other than an AlertDialog is the latest one.
        waitFor("an alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString()
    }

    /** Restarts the backend on its port with the seed as changed by edit. */
    private fun restartBackend(edit: (JsonObject) -> Unit) {
        // The seed path is relative to the working directory of the test run.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // The old server is stopped first, and the new one reuses its port so the app's
        // api_base_url still reaches it.
        backend.stop()
        backend = BackendServer.start(backend.port(), file.toPath())
    }

    @Test
    fun aListLoadsItsNextPageAtItsEnd() {
        // The seed plus twelve later bookings: fifteen upcoming appointments, ten to a page.
        restartBackend { seed ->
            for (n in 1..12) {
                // For n = 1 the template gives id A1901, title Visit 01 and "today+11 10:00"; for
                // n = 12 it gives A1912, Visit 12 and "today+22 10:00".
                seed.getAsJsonArray("appointments").add(JsonParser.parseString(
                    """{"id": "A19%02d", "username": "$ALICE", "title": "Visit %02d", "location": "At your home", "image": "/img/appt-aircond.png",
                       "serviceIds": ["S01"], "chosenServiceIds": ["S01"], "status": "BOOKED", "dateTime": "today+%d 10:00"}""".format(n, n, 10 + n)))
            }
        }
        val upcoming = lists(openAppointments(signedIn())).first()
        // Each poll lays the list out again, which puts its end on screen so the list fetches its
        // next page. 16 is the 15 appointments plus the chat row.
        waitFor("the second page") { row(upcoming, 0); upcoming.adapter.itemCount == 16 }
        assertEquals(listOf("Aircond servicing", "Water heater installation", "Water filter servicing") + (1..12).map { "Visit %02d".format(it) },
            titles(upcoming))
        // The chat row stays last after the second page is appended.
        assertEquals("-1", upcoming.adapter.items.last().id)
    }

    @Test
    fun anEmptyListTellsTheServersWordAndAPullReloadsAFailedList() {
        // Alice without her past appointments.
        restartBackend { seed -> seed.getAsJsonArray("appointments").removeAll { it.asJsonObject["id"].asString in setOf("A1003", "A1004") } }
        val (upcoming, completed) = lists(openAppointments(signedIn()))
        assertEquals("You have no appointments here yet.", completed.binding.emptyMessageView.text.toString())
        assertEquals(View.VISIBLE, completed.binding.emptyContainer.visibility)
        // The empty state hides the list as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, completed.binding.recyclerView.visibility)
        assertEquals(3, titles(upcoming).size)

        // The server is away: the pull ends in the list's error message, not in stale rows.
        settle()
        backend.stop()
        swipe(upcoming.binding.refreshLayout)
        waitFor("the failure") { upcoming.binding.emptyContainer.visibility == View.VISIBLE }
        assertFalse(upcoming.binding.refreshLayout.isRefreshing)
        assertTrue(upcoming.binding.emptyMessageView.text.isNotEmpty())

        // The backend restarts on the same port without an edited seed.
        backend = BackendServer.start(backend.port())
        swipe(upcoming.binding.refreshLayout)
        waitFor("the list") { upcoming.binding.recyclerView.visibility == View.VISIBLE }
        assertEquals(3, titles(upcoming).size)
        // After a successful pull the error container is hidden again.
        assertEquals(View.INVISIBLE, upcoming.binding.emptyContainer.visibility)
    }

    @Test
    fun theScheduleFormWantsAServiceADayAndThenASlot() {
        val services = makeAppointmentFromOrder(signedIn(), "O2001")
        waitFor("the appointment's services") { services.binding.buttonBarMainLayout.childCount == 3 }
        val gas = DataBindingUtil.getBinding<ServiceOptionBinding>(services.binding.buttonBarMainLayout.getChildAt(2))!!.apptServiceTrb
        gas.performClick()
        assertTrue(services.binding.button.isEnabled)
        // The second tap unticks the service, which disables Next again.
        gas.performClick() // ticked off again: nothing to book
        assertFalse(services.binding.button.isEnabled)
        gas.performClick()
        services.binding.button.performClick()

        val add = next(services, AddApptActivity::class.java)
        waitFor("the appointment's details") { add.binding.buttonContainer.childCount == 2 }
        // Time before a day: the form says so.
        add.binding.thirdButton.performClick()
        // Asking for a time before a day shows this alert instead of the slot dialog.
        assertEquals("No time slot is available on this date.", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // A day the calendar does not offer is ignored; an offered one closes the calendar.
        add.binding.secondButton.performClick()
        val (dialog, date) = dialogBinding<SelectDateBinding>()
        date.calendarView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        date.calendarView.layout(0, 0, 1080, 2000)
        val page = date.calendarView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        val sunday = (page.getChildAt(1) as ViewGroup).getChildAt(0) // the week rows start on Sunday, never a working day
        sunday.performClick()
        // The dialog staying open shows the tap on a day it does not offer was ignored.
        assertTrue(dialog.isShowing)
        date.cancelButton.performClick()
        assertFalse(dialog.isShowing)

        val model = ViewModelProvider(add)[AddApptActivityViewModel::class.java]
        // The pause lets the date button's debounce pass after its earlier tap.
        pause(); add.binding.secondButton.performClick()
        pickFirstOfferedDay()
        waitFor("the day's time slots") { model.timeSlots.isNotEmpty() }
        // Taken slots cannot be picked: they are shown disabled.
        pause(); add.binding.thirdButton.performClick()
        val slots = dialogBinding<SelectTimeBaseBinding>().second.recyclerView
        // The first bookable slot is chosen, as in scheduleFirstOffered.
        val first = (0 until slots.adapter!!.itemCount).first { (slots.adapter as TimeSlotAdapter).getItem(it).bookAvailable }
        DataBindingUtil.getBinding<AddApptTimeSlotBindingBase>(rowOf(slots, first))!!.container.performClick()
        assertTrue(add.binding.firstButton.isEnabled)
        // Another day drops the slot picked for the first.
        pause(); add.binding.secondButton.performClick()
        pickFirstOfferedDay()
        assertFalse(add.binding.firstButton.isEnabled)
        // Picking a day again clears the chosen slot in the view model and disables Confirm.
        assertNull(model.selectedTimeSlot)
    }

    @Test
    fun cancellingWantsAReasonAndNoOrBackKeepsTheAppointment() {
        val home = signedIn()
        val upcoming = lists(openAppointments(home)).first()
        row(upcoming, 2).performClick()
        val detail = loaded(next(home, ApptDetailsActivity::class.java))
        detail.binding.titleText.performClick()
        val started = shadowOf(detail).peekNextStartedActivity()
        val cancel = next(detail, ApptCancelReasonActivity::class.java)
        waitFor("the reasons") { cancel.binding.reasonSpinner.adapter != null }
        // Confirming with no reason chosen shows this alert instead of the Yes/No question.
        cancel.binding.confirmButton.performClick()
        assertEquals("Please select a reason.", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()

        cancel.binding.reasonSpinner.setSelection(0)
        pause(); cancel.binding.confirmButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(cancel.isFinishing)

        // Backing out of the reasons leaves the details open, the appointment still upcoming.
        cancel.onBackPressed()
        // The result after Back is passed on as in the cancel test, and this time the detail must
        // stay open.
        shadowOf(detail).receiveResult(started, shadowOf(cancel).resultCode, null)
        assertFalse(detail.isFinishing)
        swipe(upcoming.binding.refreshLayout)
        // The pull reloads the list, which must still show A1002 as confirmed once the spinner
        // stops.
        waitFor("the list") { !upcoming.binding.refreshLayout.isRefreshing && upcoming.adapter.items.any { it.id == "A1002" && it.footerlabel02 == "Confirmed" } }
    }
}
