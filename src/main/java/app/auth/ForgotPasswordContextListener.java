/*
 * Injects a ForgotPasswordActivity once its context becomes available by fetching its generated
 * component as a ForgotPasswordEntryPoint and calling onForgotPasswordReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.ForgotPasswordActivity;

public final class ForgotPasswordContextListener implements OnContextAvailableListener {

    public final ForgotPasswordActivityBase activity;

    public ForgotPasswordContextListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component lookup, so any later callback skips injection even
        // if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            ForgotPasswordActivityBase forgotPasswordActivityBase = activity;
            ForgotPasswordEntryPoint activityRootObject = (ForgotPasswordEntryPoint) forgotPasswordActivityBase.generatedComponent();

            ForgotPasswordActivity unwrapped = (ForgotPasswordActivity)forgotPasswordActivityBase;
            activityRootObject.onForgotPasswordReady();
        }
    }
}
