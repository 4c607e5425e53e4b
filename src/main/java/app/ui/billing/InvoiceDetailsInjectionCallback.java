package app.ui.billing;

import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity;

/**
 * Registered by the base activity's constructor. a() injects through the activity's component only
 * on its first run.
 */
public final class InvoiceDetailsInjectionCallback implements f.b_2 {
    public final InvoiceDetailsBaseActivity activity;

    public InvoiceDetailsInjectionCallback(InvoiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InvoiceDetailsBaseActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            activity.injected = true;
            InvoiceDetailsEntryPoint invoiceDetailsEntryPoint = (InvoiceDetailsEntryPoint) activity.c();
            InvoiceDetailsActivity injectedActivity = (InvoiceDetailsActivity) activity;
            invoiceDetailsEntryPoint.inject();
        }
    }
}
