package app.ui.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity;

/**
 * Registered by the base activity's constructor. onContextAvailable injects through the activity's component only
 * on its first run.
 */
public final class BillingMainInjectionCallback implements OnContextAvailableListener {
    public final BillingMainBaseActivity activity;

    public BillingMainInjectionCallback(BillingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            activity.injected = true;
            BillingMainEntryPoint billingMainEntryPoint = (BillingMainEntryPoint) activity.generatedComponent();
            BillingMainActivity injectedActivity = (BillingMainActivity) activity;
            billingMainEntryPoint.injectBillingMain();
        }
    }
}
