package app.ui.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity;

/**
 * Registered by the base activity's constructor. onContextAvailable injects through the activity's component only
 * on its first run.
 */
public final class BillingDetailsInjectionCallback implements OnContextAvailableListener {
    public final BillingDetailsBaseActivity activity;

    public BillingDetailsInjectionCallback(BillingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            activity.injected = true;
            BillingDetailsEntryPoint billingDetailsEntryPoint = (BillingDetailsEntryPoint) activity.generatedComponent();
            BillingDetailsActivity injectedActivity = (BillingDetailsActivity) activity;
            billingDetailsEntryPoint.injectBillingDetails();
        }
    }
}
