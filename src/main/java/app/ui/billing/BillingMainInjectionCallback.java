package app.ui.billing;

import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity;

/**
 * Registered by the base activity's constructor. a() injects through the activity's component only
 * on its first run.
 */
public final class BillingMainInjectionCallback implements f.b_2 {
    public final BillingMainBaseActivity activity;

    public BillingMainInjectionCallback(BillingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        BillingMainBaseActivity activity = this.activity;
        // Inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            activity.injected = true;
            BillingMainEntryPoint billingMainEntryPoint = (BillingMainEntryPoint) activity.c();
            BillingMainActivity injectedActivity = (BillingMainActivity) activity;
            billingMainEntryPoint.injectBillingMain();
        }
    }
}
