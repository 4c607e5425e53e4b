package app.ui.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity;

/**
 * Registered by the base activity's constructor. onContextAvailable injects through the activity's component only
 * on its first run.
 */
public final class InvoiceDetailsInjectionCallback implements OnContextAvailableListener {
    public final InvoiceDetailsBaseActivity activity;

    public InvoiceDetailsInjectionCallback(InvoiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            activity.injected = true;
            InvoiceDetailsEntryPoint invoiceDetailsEntryPoint = (InvoiceDetailsEntryPoint) activity.generatedComponent();
            InvoiceDetailsActivity injectedActivity = (InvoiceDetailsActivity) activity;
            invoiceDetailsEntryPoint.inject();
        }
    }
}
