/*
 * Receives the date picked in a DatePickerDialog and writes it, formatted, into a start or end
 * text field. kind 0 targets BillingDetailsActivity's billing title and description views. Any
 * other kind targets InvoiceDetailsActivity's title and subtitle views. Both branches build a
 * Calendar in the default time zone, format it with the default zone ID and
 * DateExtensionKt.defaultLocale, and show an empty string if formatting returns null.
 */
package app.ui.billing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.cuckoo.inject.BaseActivity;
import app.binding.BillingDetailBinding;
import app.binding.InvoiceDetailBinding;

import com.lanvafen.core.datetime.DateExtensionKt;
import com.lanvafen.core.datetime.DateTimeUtil;
import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity;
import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    /**
     * true writes the start field (billingTitleMtv or titleView); false writes the end field
     * (billingDescMtv or subtitleView).
     */
    public final boolean isStart;
    public final BaseActivity owner;
    public final int kind;

    public DateSetHandler(boolean isStart, BaseActivity owner, int kind) {
        this.kind = kind;
        this.isStart = isStart;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picked date is shown as dd-MM-yyyy in the start or the end field
        switch (this.kind) {
            default: {
                boolean start = this.isStart;
                InvoiceDetailsActivity activity = (InvoiceDetailsActivity) this.owner;
                // Calendar.getInstance starts at the current moment, so the time of day stays at
                // now, but the dd-MM-yyyy pattern leaves it out.
                Calendar calendar = Calendar.getInstance();
                // 1, 2 and 5 are the java.util.Calendar constants YEAR, MONTH and DAY_OF_MONTH.
                calendar.set(1, year);
                // DatePicker months and Calendar months both count from 0, so the value is passed
                // through unchanged; for example, choosing March gives 2.
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                // Formatting uses the same default zone that the Calendar was built in, so the
                // shown day matches the picked one.
                String timeZone = TimeZone.getDefault().getID();
                Locale locale = DateExtensionKt.defaultLocale;
                Date time = calendar.getTime();
                String date = DateTimeUtil.formatDate(time, "dd-MM-yyyy", timeZone, locale);
                // A null result from formatting clears the field instead of showing "null".
                if (date == null) date = "";
                if (start) {
                    ((InvoiceDetailBinding) activity.getBinding()).titleView.setText(date);
                    return;
                } else {
                    ((InvoiceDetailBinding) activity.getBinding()).subtitleView.setText(date);
                    return;
                }
            }
            case 0: {
                boolean start = this.isStart;
                BillingDetailsActivity activity = (BillingDetailsActivity) this.owner;
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                String timeZone = TimeZone.getDefault().getID();
                Locale defaultLocale = DateExtensionKt.defaultLocale;
                Date time = calendar.getTime();
                String formattedDate = DateTimeUtil.formatDate(time, "dd-MM-yyyy", timeZone, defaultLocale);
                if (formattedDate == null) formattedDate = "";
                if (start) {
                    ((BillingDetailBinding) activity.getBinding()).billingTitleMtv.setText(formattedDate);
                    return;
                } else {
                    ((BillingDetailBinding) activity.getBinding()).billingDescMtv.setText(formattedDate);
                    return;
                }
            }
        }
    }
}
