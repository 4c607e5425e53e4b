package backend;

import backend.Api.Call;
import backend.Api.Route;
import backend.Store.Appointment;
import backend.Store.BillAccount;
import backend.Store.Order;
import backend.Store.OrderItem;
import backend.Store.Payment;
import backend.Store.Service;
import backend.Store.Statement;
import backend.Store.User;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Api.ok;
import static backend.Json.obj;

/** Appointments (appointment/*), bills (billing/*), invoices and orders (the order calls of cart/*). */
final class ServiceRoutes {
    private ServiceRoutes() { }

    /** detailPage2Go values (the list's page01 detail, page02 not available); appointmentPage (an order's appointment to book). */
    static final String PAGE_DETAIL = "page01", PAGE_NOT_AVAILABLE = "page02", PAGE_BOOK = "page03";
    private static final DateTimeFormatter ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(Map<String, Route> r) {
        r.put("appointment/apptList", ServiceRoutes::apptList);
        r.put("appointment/workingDays", ServiceRoutes::workingDays);
        r.put("appointment/addApptDetail", ServiceRoutes::addApptDetail);
        r.put("appointment/daySlots", ServiceRoutes::daySlots);
        r.put("appointment/timeSlots", ServiceRoutes::timeSlots);
        r.put("appointment/reschedule", ServiceRoutes::book);
        r.put("appointment/apptDetail", ServiceRoutes::apptDetail);
        r.put("appointment/cancelReasons", c -> {
            appointment(c, c.user());
            List<Object> rows = new ArrayList<>();
            for (Store.Code k : c.store.cancelReasons) rows.add(obj("id", k.id, "label_01", k.label));
            return ok(rows);
        });
        r.put("appointment/cancel", ServiceRoutes::cancel);
        r.put("appointment/notAvailableDetail", ServiceRoutes::notAvailableDetail);

        r.put("billing/getCategories", c -> {
            c.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Code k : c.store.billingCategories) rows.add(obj("id", k.id, "label_01", k.label));
            return ok(rows);
        });
        r.put("billing/getBillingsByCategory", ServiceRoutes::billsByCategory);
        r.put("billing/getBillingDetail", c -> billingDetail(c, false));
        r.put("billing/getBillingSummary", c -> billingDetail(c, true));
        r.put("billing/submitBillingIds", ServiceRoutes::pay);
        r.put("cart/getInvoiceDetail", ServiceRoutes::invoiceDetail);

        r.put("cart/getOrderCategories", c -> {
            c.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Code k : c.store.orderCategories) rows.add(obj("id", k.id, "label_01", k.label));
            return ok(rows);
        });
        r.put("cart/getOrders", ServiceRoutes::orders);
        r.put("cart/getOrderDetail", ServiceRoutes::orderDetail);
        r.put("cart/getOrderInnerDetail", ServiceRoutes::orderItems);
        r.put("cart/getOrderItemDetail", ServiceRoutes::serviceHistory);
    }

    // ---- appointments ----

    private static Appointment appointment(Call c, User u) {
        Appointment a = Store.byId(c.store.appointments, c.need("id"));
        if (a == null || !a.username.equals(u.nric)) throw new Fail("This appointment is no longer available.");
        return a;
    }

    static String statusLabel(String status) {
        switch (status) {
            case "TO_BOOK": return "Pending booking";
            case "BOOKED": return "Confirmed";
            case "COMPLETED": return "Completed";
            case "CANCELLED": return "Cancelled";
            default: return "Not available";
        }
    }

    static String pageFor(Appointment a) {
        return a.effectiveStatus().equals("NOT_AVAILABLE") ? PAGE_NOT_AVAILABLE : PAGE_DETAIL;
    }

    private static String timeRange(Call c, LocalDateTime start) {
        return start.format(Store.TIME) + " - " + start.plusMinutes(c.store.settings.slotMinutes).format(Store.TIME);
    }

    /** ApptDetailCardData. */
    private static Map<String, Object> card(Call c, Appointment a) {
        LocalDateTime at = Store.at(a.dateTime);
        boolean scheduled = at != null && !a.effectiveStatus().equals("TO_BOOK");
        return obj("id", a.id, "label_01", a.title, "label_02", scheduled ? at.format(Store.DAY) : "To be scheduled",
                "label_03", scheduled ? timeRange(c, at) : "", "footerlabel_01", a.location,
                "footerlabel_02", statusLabel(a.effectiveStatus()), "img_url", c.url(a.image));
    }

    private static Object apptList(Call c) {
        User u = c.user();
        String status = c.need("status");
        if (!status.equals("next") && !status.equals("completed")) throw new Fail("Unknown appointment list " + status + ".");
        boolean next = status.equals("next");
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : c.store.appointments) {
            String s = a.effectiveStatus();
            boolean done = s.equals("COMPLETED") || s.equals("CANCELLED");
            if (a.username.equals(u.nric) && done != next) list.add(a);
        }
        Comparator<Appointment> byDate = Comparator.comparing(a -> a.dateTime.isEmpty() ? LocalDateTime.MIN : Store.at(a.dateTime));
        list.sort(next ? byDate : byDate.reversed());
        List<Object> rows = new ArrayList<>();
        for (Appointment a : Json.page(list, c.num("pageindex", 0), c.num("pageSize", 10))) {
            Map<String, Object> row = card(c, a);
            row.put("detailPage2Go", pageFor(a));
            rows.add(row);
        }
        // No appointment at all is told as result "0": the app's list shows that message in its empty state.
        if (list.isEmpty()) throw new Fail("You have no appointments here yet.");
        return ok(rows);
    }

    /** An appointment that may be booked now (TO_BOOK) or moved (a future booking). */
    private static Appointment bookable(Call c) {
        Appointment a = appointment(c, c.user());
        String s = a.effectiveStatus();
        if (!s.equals("TO_BOOK") && !s.equals("BOOKED")) throw new Fail("This appointment can no longer be booked or moved.");
        return a;
    }

    private static Object workingDays(Call c) {
        Appointment a = bookable(c);
        List<Object> rows = new ArrayList<>();
        for (String id : a.serviceIds) {
            Service s = Store.byId(c.store.services, id);
            if (s == null) continue;
            rows.add(obj("id", s.id, "label_01", s.name, "label_02", s.description, "label_03", s.durationMin + " min",
                    "footerlabel_01", Store.money(s.price), "footerlabel_02", s.mandatory ? "Required" : "Optional",
                    "img_url", c.url(s.image), "isChecked", s.mandatory || a.chosenServiceIds.contains(s.id),
                    "isCheckAble", !s.mandatory));
        }
        return ok(rows);
    }

    private static Object addApptDetail(Call c) {
        Appointment a = bookable(c);
        List<Object> about = new ArrayList<>();
        about.add(obj("labelLeft", "Appointment", "labelRight", a.title));
        if (!a.orderId.isEmpty()) about.add(obj("labelLeft", "Order No.", "labelRight", a.orderId));
        about.add(obj("labelLeft", "Location", "labelRight", a.location));
        if (a.effectiveStatus().equals("BOOKED")) {
            LocalDateTime at = Store.at(a.dateTime);
            about.add(obj("labelLeft", "Current booking", "labelRight", at.format(Store.DAY) + ", " + timeRange(c, at)));
        }
        List<Object> services = new ArrayList<>();
        for (String id : a.serviceIds) {
            Service s = Store.byId(c.store.services, id);
            if (s != null) services.add(obj("labelLeft", s.name, "labelRight", s.durationMin + " min, " + Store.money(s.price)));
        }
        List<Object> items = new ArrayList<>();
        items.add(obj("labelTitle", "Appointment details", "labelDetail", about));
        items.add(obj("labelTitle", "Services offered", "labelDetail", services));
        return ok(obj("id", a.id, "username", a.username, "isWithDate", true, "isWithTime", true, "labelItems", items));
    }

    /** The days offered: from the first of this month to the end of next month. */
    private static boolean inWindow(LocalDate day) {
        YearMonth now = YearMonth.now();
        return !day.isBefore(now.atDay(1)) && !day.isAfter(now.plusMonths(1).atEndOfMonth());
    }

    private static boolean workingDay(Call c, LocalDate day) {
        return c.store.settings.workingDays.contains(day.getDayOfWeek().getValue())
                && !c.store.settings.holidays.contains(day.toString());
    }

    /** The slot starts of a working day, from opening time while a whole slot fits before closing time. */
    private static List<LocalDateTime> slotStarts(Call c, LocalDate day) {
        List<LocalDateTime> out = new ArrayList<>();
        if (!inWindow(day) || !workingDay(c, day)) return out;
        LocalTime open = LocalTime.parse(c.store.settings.openTime), close = LocalTime.parse(c.store.settings.closeTime);
        for (LocalTime t = open; !t.plusMinutes(c.store.settings.slotMinutes).isAfter(close) && !t.isBefore(open);
             t = t.plusMinutes(c.store.settings.slotMinutes)) {
            out.add(day.atTime(t));
        }
        return out;
    }

    /** A slot is free when it lies ahead and fewer than slotCapacity other bookings take it. */
    private static boolean slotFree(Call c, LocalDateTime start, Appointment self) {
        if (!start.isAfter(LocalDateTime.now())) return false;
        int taken = 0;
        for (Appointment other : c.store.appointments) {
            if (other != self && other.status.equals("BOOKED") && start.equals(Store.at(other.dateTime))) taken++;
        }
        return taken < c.store.settings.slotCapacity;
    }

    private static Object daySlots(Call c) {
        Appointment a = bookable(c);
        List<Object> rows = new ArrayList<>();
        YearMonth month = YearMonth.now();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.plusMonths(1).atEndOfMonth()); d = d.plusDays(1)) {
            boolean available = slotStarts(c, d).stream().anyMatch(t -> slotFree(c, t, a));
            rows.add(obj("date", d.atStartOfDay().format(ISO_SECONDS), "isAvailable", available));
        }
        return ok(rows);
    }

    private static Object timeSlots(Call c) {
        Appointment a = bookable(c);
        LocalDate day = Store.at(c.need("selectedDate")).toLocalDate();
        if (!inWindow(day)) throw new Fail("Please pick a date in this month or the next.");
        List<Object> rows = new ArrayList<>();
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
        for (LocalDateTime t : slotStarts(c, day)) {
            rows.add(obj("slotTime", t.format(hhmm), "displaySlot", timeRange(c, t), "bookAvailable", slotFree(c, t, a)));
        }
        return ok(rows, rows.isEmpty() ? "There are no time slots on this day." : "Success");
    }

    /** appointment/reschedule: books a TO_BOOK appointment (isReschedule false) or moves a booking (true). */
    private static Object book(Call c) {
        Appointment a = bookable(c);
        boolean reschedule = c.bool("isReschedule");
        String status = a.effectiveStatus();
        if (reschedule && !status.equals("BOOKED")) throw new Fail("This appointment is not booked yet.");
        if (!reschedule && status.equals("BOOKED")) throw new Fail("This appointment is already booked.");
        LocalDateTime start = Store.at(c.need("selectedDateTime"));
        if (!slotStarts(c, start.toLocalDate()).contains(start)) throw new Fail("Please pick a date and one of its time slots.");
        if (!slotFree(c, start, a)) throw new Fail("This time slot is no longer available. Please pick another.");
        Set<String> chosen = new LinkedHashSet<>();
        for (String id : a.serviceIds) {
            Service s = Store.byId(c.store.services, id);
            if (s != null && s.mandatory) chosen.add(id);
        }
        List<String> picked = new ArrayList<>();
        for (JsonObject item : c.objList("selectedServiceItems")) picked.add(Json.str(item, "itemid"));
        for (String id : picked) {
            if (!a.serviceIds.contains(id)) throw new Fail("The service " + id + " is not offered for this appointment.");
            chosen.add(id);
        }
        if (picked.isEmpty()) chosen.addAll(a.chosenServiceIds);
        if (chosen.isEmpty()) throw new Fail("Please choose at least one service.");
        a.chosenServiceIds = new ArrayList<>(chosen);
        a.status = "BOOKED";
        a.dateTime = start.toString();
        User u = c.user();
        String when = start.format(Store.DAY) + ", " + timeRange(c, start);
        c.store.notify(u, reschedule ? "Appointment rescheduled" : "Appointment confirmed",
                "<p>Your appointment <b>" + a.title + "</b> is on " + when + " at " + a.location + ".</p>");
        return ok(card(c, a), (reschedule ? "Your appointment has been moved to " : "Your appointment is booked for ") + when + ".");
    }

    private static Object apptDetail(Call c) {
        User u = c.user();
        Appointment a = appointment(c, u);
        String status = a.effectiveStatus();
        LocalDateTime at = Store.at(a.dateTime);
        boolean upcoming = status.equals("BOOKED");
        List<Object> middle = new ArrayList<>();
        if (at != null && !status.equals("TO_BOOK")) {
            middle.add(obj("labelLeft", "Date", "labelRight", at.format(Store.DAY)));
            middle.add(obj("labelLeft", "Time", "labelRight", timeRange(c, at)));
        }
        List<String> names = new ArrayList<>();
        for (String id : a.chosenServiceIds) {
            Service s = Store.byId(c.store.services, id);
            if (s != null) names.add(s.name);
        }
        middle.add(obj("labelLeft", "Services", "labelRight", names.isEmpty() ? "-" : String.join(", ", names)));
        if (!a.technician.isEmpty()) middle.add(obj("labelLeft", "Technician", "labelRight", a.technician));
        if (!a.orderId.isEmpty()) middle.add(obj("labelLeft", "Order No.", "labelRight", a.orderId));
        middle.add(obj("labelLeft", "Status", "labelRight", statusLabel(status)));
        if (status.equals("CANCELLED")) {
            middle.add(obj("labelLeft", "Reason", "labelRight", a.cancelReason + (a.remark.isEmpty() ? "" : " (" + a.remark + ")")));
        }
        Store.Settings s = c.store.settings;
        Map<String, Object> below = obj("id", a.id, "label_01", "Service centre", "label_02", a.location,
                "label_03", s.supportPhone, "footerlabel_01", s.supportEmail, "footerlabel_02", "Mon - Sat, " + s.openTime + " - " + s.closeTime,
                "img_url", c.url("/img/service-centre.png"));
        Map<String, Object> buttons = obj("isShow_CancelBtn", upcoming, "isPopOutAfterClickCancelBtn", true,
                "isShow_RescheduleBtn", upcoming, "externalURL_RescheduleBtn", "", "externalURL_CancelBtn", "",
                "isShow_ReviewBtn", status.equals("COMPLETED"), "reviewBtn_externalURL", c.url("/page/review?appointment=" + a.id),
                "reviewBtn_displayName", "Rate our service", "reviewBtn_BgColor", "#FFFFFF", "reviewBtn_FontColor", "#E53935",
                "reviewBtn_BorderColor", "#E53935", "isShow_OtherBtn", true, "otherBtn_displayName", "Contact us",
                "otherBtn_BgColor", "#FFFFFF", "otherBtn_FontColor", "#333333", "otherBtn_BorderColor", "#BDBDBD");
        List<Object> others = new ArrayList<>();
        if (!s.supportPhone.isEmpty()) others.add(obj("otherBtn_DisplayName", "Call us", "otherBtn_Link", s.supportPhone,
                "isURL", false, "isTel", true, "isEmail", false));
        if (!s.supportEmail.isEmpty()) others.add(obj("otherBtn_DisplayName", "E-mail us", "otherBtn_Link", s.supportEmail,
                "isURL", false, "isTel", false, "isEmail", true));
        if (!s.supportUrl.isEmpty()) others.add(obj("otherBtn_DisplayName", "Help centre", "otherBtn_Link", c.url(s.supportUrl),
                "isURL", true, "isTel", false, "isEmail", false));
        return ok(obj("id", a.id, "isAllowCancel", upcoming, "upperPart", card(c, a), "middelPart", middle,
                "belowPart", below, "buttonPart", buttons, "otherButtonList", others));
    }

    private static Object cancel(Call c) {
        User u = c.user();
        Appointment a = appointment(c, u);
        if (!a.effectiveStatus().equals("BOOKED")) throw new Fail("Only an upcoming booking can be cancelled.");
        String reasonId = c.str("CancelReasonID");
        String reason = "";
        if (!reasonId.isEmpty()) {
            Store.Code code = Store.byId(c.store.cancelReasons, reasonId);
            if (code == null) throw new Fail("Please pick a reason from the list.");
            reason = code.label;
        }
        a.status = "CANCELLED";
        a.cancelReason = reason.isEmpty() ? "Cancelled by customer" : reason;
        a.remark = c.str("Remark");
        c.store.notify(u, "Appointment cancelled", "<p>Your appointment <b>" + a.title + "</b> has been cancelled.</p>");
        return ok("Cancelled", "Your appointment has been cancelled.");
    }

    private static Object notAvailableDetail(Call c) {
        Appointment a = appointment(c, c.user());
        List<Object> middle = new ArrayList<>();
        if (!a.orderId.isEmpty()) middle.add(obj("labelLeft", "Order No.", "labelRight", a.orderId));
        middle.add(obj("labelLeft", "Location", "labelRight", a.location));
        middle.add(obj("labelLeft", "Status", "labelRight", statusLabel(a.effectiveStatus())));
        Map<String, Object> bottom = obj("labelTitle", "Why can't I book this appointment?",
                "label_01", a.unavailableReason.isEmpty() ? "This appointment is not available for booking." : a.unavailableReason,
                "label_02", "Please contact us at " + c.store.settings.supportPhone + ".",
                "label_03", c.store.settings.supportEmail);
        return ok(obj("id", a.id, "isAllowCancel", false, "upperPart", card(c, a), "middelPart", middle, "bottomPart", bottom));
    }

    // ---- bills ----

    private static Object billsByCategory(Call c) {
        User u = c.user();
        String category = c.need("categoryID");
        if (Store.byId(c.store.billingCategories, category) == null) throw new Fail("Unknown bill category " + category + ".");
        List<Object> rows = new ArrayList<>();
        for (BillAccount a : c.store.billingAccounts) {
            if (!a.username.equals(u.nric) || !a.categoryId.equals(category) || a.outstanding() <= 0) continue;
            LocalDateTime due = null;
            int unpaid = 0;
            for (Statement s : a.statements) {
                if (s.isPaid()) continue;
                unpaid++;
                LocalDateTime d = Store.at(s.due);
                if (due == null || d.isBefore(due)) due = d;
            }
            String dueText = (due.toLocalDate().isBefore(LocalDate.now()) ? "Overdue since " : "Due ") + due.format(Store.DAY);
            rows.add(obj("id", a.id, "label_01", a.name, "label_02", "Account No. " + a.accountNo,
                    "footerlabel_01", dueText + " (" + unpaid + (unpaid == 1 ? " bill)" : " bills)"),
                    "img_url", c.url(a.image), "value", a.outstanding()));
        }
        return ok(rows, rows.isEmpty() ? "You have no bills to pay here." : "Success");
    }

    /** A bill account of the user, by its id or by the id of an order billed to it. */
    private static BillAccount account(Call c, User u, String id) {
        BillAccount a = Store.byId(c.store.billingAccounts, id);
        if (a == null) {
            Order o = Store.byId(c.store.orders, id);
            if (o != null && o.username.equals(u.nric)) a = Store.byId(c.store.billingAccounts, o.billingAccountId);
        }
        if (a == null || !a.username.equals(u.nric)) throw new Fail("This bill account is no longer available.");
        return a;
    }

    /** The asked date range, or the last six months; the from date's floor is the account's first bill. */
    private static LocalDate[] range(Call c, LocalDate earliest) {
        String from = c.str("dateFrom"), to = c.str("dateTo");
        LocalDate end = to.isEmpty() ? LocalDate.now() : Store.at(to).toLocalDate();
        LocalDate start = from.isEmpty() ? LocalDate.now().minusMonths(6).withDayOfMonth(1) : Store.at(from).toLocalDate();
        if (start.isAfter(end)) throw new Fail("The start date must not be after the end date.");
        return new LocalDate[] {start, end, earliest == null ? start : earliest};
    }

    private static boolean within(String date, LocalDate[] range) {
        LocalDate d = Store.at(date).toLocalDate();
        return !d.isBefore(range[0]) && !d.isAfter(range[1]);
    }

    private static Map<String, Object> rangeHeader(String id, String header, String label, String image, LocalDate[] range) {
        return obj("id", id, "headerLabel", header, "label_01", label, "image_URL", image,
                "maxDateFrom", range[2].format(Store.DMY), "maxDateTo", LocalDate.now().format(Store.DMY),
                "defaultDateFrom", range[0].format(Store.DMY), "defaultDateTo", range[1].format(Store.DMY));
    }

    private static Object billingDetail(Call c, boolean summary) {
        User u = c.user();
        BillAccount a = account(c, u, c.need("id"));
        LocalDate earliest = a.statements.stream().map(s -> Store.at(s.date).toLocalDate()).min(Comparator.naturalOrder()).orElse(null);
        LocalDate[] range = range(c, earliest);
        List<Statement> shown = new ArrayList<>();
        for (Statement s : a.statements) if (within(s.date, range)) shown.add(s);
        shown.sort(Comparator.comparing((Statement s) -> Store.at(s.date)).reversed());
        double billed = 0, paid = 0;
        List<Object> rows = new ArrayList<>();
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
        for (Statement s : shown) {
            billed += s.amount;
            if (s.isPaid()) paid += s.amount;
            Payment p = s.isPaid() ? Store.byId(c.store.payments, s.paymentId) : null;
            LocalDateTime due = Store.at(s.due);
            String state = p != null ? "Paid on " + Store.at(p.date).format(Store.DAY) + " (receipt " + p.id + ")"
                    : due.toLocalDate().isBefore(LocalDate.now()) ? "Overdue" : "Unpaid";
            List<Object> detail = new ArrayList<>();
            detail.add(obj("labelLeft", "Bill date", "labelRight", Store.at(s.date).format(Store.DAY)));
            detail.add(obj("labelLeft", "Due date", "labelRight", due.format(Store.DAY)));
            detail.add(obj("labelLeft", "Amount", "labelRight", Store.money(s.amount)));
            detail.add(obj("labelLeft", "Status", "labelRight", state));
            rows.add(obj("id", s.id, "label_01", "Bill for " + Store.at(s.date).format(month), "download_URL", c.url("/files/bill/" + s.id),
                    "value", s.amount, "isSelectable", !s.isPaid(), "itemDetail", detail));
        }
        String label = summary
                ? "Billed " + Store.money(billed) + ", paid " + Store.money(paid) + ", outstanding " + Store.money(billed - paid)
                : "Outstanding " + Store.money(a.outstanding());
        Map<String, Object> data = rangeHeader(a.id, summary ? "Billing summary: " + a.name : a.name, label, c.url(a.image), range);
        data.put("detailListing", rows);
        return ok(data, rows.isEmpty() ? "There are no bills in this period." : "Success");
    }

    /** billing/submitBillingIds: pays the chosen bill accounts (all their unpaid bills) or single bills, recording receipts. */
    private static Object pay(Call c) {
        User u = c.user();
        List<String> ids = c.strList("ids");
        if (ids.isEmpty()) throw new Fail("Please select a bill to pay.");
        boolean singleBills = c.bool("isDataFromDetailList");
        Map<BillAccount, List<Statement>> toPay = new LinkedHashMap<>();
        for (String id : ids) {
            if (singleBills) {
                Statement found = null;
                BillAccount owner = null;
                for (BillAccount a : c.store.billingAccounts) {
                    Statement s = a.username.equals(u.nric) ? Store.byId(a.statements, id) : null;
                    if (s != null) {
                        found = s;
                        owner = a;
                    }
                }
                if (found == null) throw new Fail("The bill " + id + " is no longer available.");
                if (!found.isPaid()) toPay.computeIfAbsent(owner, k -> new ArrayList<>()).add(found);
            } else {
                BillAccount a = account(c, u, id);
                for (Statement s : a.statements) if (!s.isPaid()) toPay.computeIfAbsent(a, k -> new ArrayList<>()).add(s);
            }
        }
        if (toPay.isEmpty()) throw new Fail("The selected bills are already paid.");
        double total = 0;
        List<String> receipts = new ArrayList<>();
        for (Map.Entry<BillAccount, List<Statement>> e : toPay.entrySet()) {
            Payment p = new Payment();
            p.id = c.store.nextId("RC");
            p.username = u.nric;
            p.accountId = e.getKey().id;
            p.date = LocalDateTime.now().withNano(0).toString();
            for (Statement s : e.getValue()) {
                if (p.statementIds.contains(s.id)) continue;
                s.paymentId = p.id;
                p.statementIds.add(s.id);
                p.amount += s.amount;
            }
            p.amount = Math.round(p.amount * 100) / 100.0;
            total += p.amount;
            c.store.payments.add(p);
            receipts.add(p.id);
        }
        int count = toPay.values().stream().mapToInt(List::size).sum();
        String message = "Payment of " + Store.money(total) + " for " + count + (count == 1 ? " bill" : " bills")
                + " received. Receipt no. " + String.join(", ", receipts) + ".";
        // Its "find out more" link is the payment's result page (the gateway's return page).
        c.store.notify(u, "Payment received", "<p>" + message + "</p>").link = "/payment/" + String.join(",", receipts);
        return ok(message, message);
    }

    private static Object invoiceDetail(Call c) {
        User u = c.user();
        BillAccount a = account(c, u, c.need("id"));
        LocalDate earliest = a.statements.stream().map(s -> Store.at(s.date).toLocalDate()).min(Comparator.naturalOrder()).orElse(null);
        LocalDate[] range = range(c, earliest);
        List<Payment> shown = new ArrayList<>();
        for (Payment p : c.store.payments) if (p.accountId.equals(a.id) && within(p.date, range)) shown.add(0, p);
        shown.sort(Comparator.comparing((Payment p) -> Store.at(p.date)).reversed());
        double total = 0;
        List<Object> rows = new ArrayList<>();
        for (Payment p : shown) {
            total += p.amount;
            List<Object> detail = new ArrayList<>();
            detail.add(obj("labelLeft", "Paid on", "labelRight", Store.at(p.date).format(Store.DAY_TIME)));
            detail.add(obj("labelLeft", "Amount", "labelRight", Store.money(p.amount)));
            detail.add(obj("labelLeft", "Bills", "labelRight", String.join(", ", p.statementIds)));
            rows.add(obj("id", p.id, "label_01", "Receipt " + p.id, "isSelectable", false,
                    "download_URL", c.url("/files/receipt/" + p.id), "itemDetail", detail));
        }
        Map<String, Object> data = rangeHeader(a.id, "Payments: " + a.name, "Paid " + Store.money(total) + " in this period",
                c.url(a.image), range);
        data.put("detailListing", rows);
        return ok(data, rows.isEmpty() ? "There are no payments in this period." : "Success");
    }

    // ---- orders ----

    private static Order order(Call c, User u) {
        Order o = Store.byId(c.store.orders, c.need("id"));
        if (o == null || !o.username.equals(u.nric)) throw new Fail("This order is no longer available.");
        return o;
    }

    private static String stepLabel(Order o) {
        return o.steps.isEmpty() ? "" : o.steps.get(Math.min(o.currentStep, o.steps.size() - 1));
    }

    private static String categoryColor(String categoryId) {
        return categoryId.equals("2") ? "#2E7D32" : categoryId.equals("3") ? "#9E9E9E" : "#1565C0";
    }

    private static Object orders(Call c) {
        User u = c.user();
        String category = c.str("categoryID");
        boolean all = category.isEmpty() || category.equals("0");
        if (!all && Store.byId(c.store.orderCategories, category) == null) throw new Fail("Unknown order category " + category + ".");
        List<Order> list = new ArrayList<>();
        for (Order o : c.store.orders) if (o.username.equals(u.nric) && (all || o.categoryId.equals(category))) list.add(o);
        list.sort(Comparator.comparing((Order o) -> Store.at(o.date)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Order o : Json.page(list, c.num("pageindex", 0), c.num("pageSize", 10))) {
            rows.add(obj("footerlabel_02_ColorCode", categoryColor(o.categoryId), "id", o.id, "label_01", o.title,
                    "label_02", "Order No. " + o.id, "label_03", Store.at(o.date).format(Store.DAY),
                    "footerlabel_01", Store.money(o.total()), "footerlabel_02", stepLabel(o), "img_url", c.url(o.image)));
        }
        // The app shows an empty list's message from the error answer, as for redemptions.
        if (list.isEmpty()) throw new Fail("You have no orders here.");
        return ok(rows);
    }

    private static List<Appointment> appointmentsOf(Call c, Order o) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : c.store.appointments) if (a.orderId.equals(o.id)) list.add(a);
        list.sort(Comparator.comparing(a -> a.dateTime.isEmpty() ? LocalDateTime.MAX : Store.at(a.dateTime)));
        return list;
    }

    private static Object orderDetail(Call c) {
        User u = c.user();
        Order o = order(c, u);
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < o.steps.size(); i++) {
            boolean pass = i < o.currentStep, current = i == o.currentStep, next = i == o.currentStep + 1;
            steps.add(obj("seq", i + 1, "label_01", o.steps.get(i), "isCurrent", current, "isPass", pass, "isNext", next,
                    "imgURL", c.url(pass ? "/img/step-done.png" : current ? "/img/step-current.png" : "/img/step-next.png"),
                    "fontColor", pass ? "#2E7D32" : current ? "#1565C0" : "#9E9E9E",
                    "nextLineColor", pass ? "#2E7D32" : "#BDBDBD"));
        }
        List<Object> sections = new ArrayList<>();
        List<Object> about = new ArrayList<>();
        about.add(obj("labelLeft", "Order No.", "labelRight", o.id));
        about.add(obj("labelLeft", "Order date", "labelRight", Store.at(o.date).format(Store.DAY)));
        about.add(obj("labelLeft", "Items", "labelRight", String.valueOf(o.items.stream().mapToInt(i -> i.qty).sum())));
        about.add(obj("labelLeft", "Total", "labelRight", Store.money(o.total())));
        sections.add(obj("labelTitle", "Order", "labelDetail", about));
        if (!o.deliveryAddress.isEmpty()) {
            sections.add(obj("labelTitle", "Delivery", "labelDetail", List.of(obj("labelLeft", "Address", "labelRight", o.deliveryAddress))));
        }
        BillAccount account = Store.byId(c.store.billingAccounts, o.billingAccountId);
        if (account != null) {
            sections.add(obj("labelTitle", "Billing", "labelDetail", List.of(
                    obj("labelLeft", "Account", "labelRight", account.name + " (" + account.accountNo + ")"),
                    obj("labelLeft", "Outstanding", "labelRight", Store.money(account.outstanding())))));
        }
        List<Appointment> appts = appointmentsOf(c, o);
        Appointment toBook = appts.stream().filter(a -> a.effectiveStatus().equals("TO_BOOK")).findFirst().orElse(null);
        Appointment booked = appts.stream().filter(a -> a.effectiveStatus().equals("BOOKED")).findFirst().orElse(null);
        return ok(obj("id", o.id, "appointmentID", toBook == null ? "" : toBook.id, "appointmentPage", toBook == null ? "" : PAGE_BOOK,
                "header_01", o.title, "img_URL", c.url(o.image), "currentStatus", stepLabel(o), "saleOrderStatusList", steps,
                "detailItemList", sections, "isViewMore_OrderDetailList", !o.items.isEmpty(),
                "isViewMore_ServiceHistoryList", !appts.isEmpty(), "isViewMore_ICSAppointment", booked != null,
                "externalURL_ICSAppointment", booked == null ? "" : c.url("/ics/" + booked.id + ".ics"),
                "isViewMore_Agreement", o.hasAgreement, "externalURL_Agreement", o.hasAgreement ? c.url("/page/agreement?order=" + o.id) : ""));
    }

    /** cart/getOrderInnerDetail: the order's items. */
    private static Object orderItems(Call c) {
        Order o = order(c, c.user());
        List<Object> rows = new ArrayList<>();
        for (OrderItem i : o.items) {
            rows.add(obj("label_01", i.name, "label_02", "Qty: " + i.qty, "label_03", Store.money(i.price * i.qty),
                    "label_04", "Invoice", "valueLabel_04", i.invoiceNo,
                    "valueLabel_04_DownloadURL", i.invoiceNo.isEmpty() ? "" : c.url("/files/invoice/" + i.invoiceNo),
                    "label_05", i.status, "label_05_ColorCode", i.statusColor, "img_url", c.url(i.image)));
        }
        return ok(obj("id", o.id, "label_header", "Items of order " + o.id, "detailItems", rows));
    }

    /** cart/getOrderItemDetail: the order's service history (its appointments). */
    private static Object serviceHistory(Call c) {
        Order o = order(c, c.user());
        List<Object> rows = new ArrayList<>();
        for (Appointment a : appointmentsOf(c, o)) {
            LocalDateTime at = Store.at(a.dateTime);
            String status = a.effectiveStatus();
            boolean done = status.equals("COMPLETED");
            rows.add(obj("label_01", a.title, "label_02", at == null || status.equals("TO_BOOK") ? "To be scheduled" : at.format(Store.DAY),
                    "label_03", at == null || status.equals("TO_BOOK") ? "" : timeRange(c, at), "label_04", "Technician",
                    "valueLabel_04", a.technician.isEmpty() ? "-" : a.technician,
                    "valueLabel_04_DownloadURL", done ? c.url("/files/service-report/" + a.id) : "",
                    "label_05", statusLabel(status), "label_05_ColorCode", done ? "#2E7D32" : status.equals("CANCELLED") ? "#9E9E9E" : "#1565C0",
                    "img_url", c.url(a.image)));
        }
        return ok(obj("id", o.id, "label_header", "Service history of order " + o.id, "detailItems", rows),
                rows.isEmpty() ? "There is no service history yet." : "Success");
    }
}
