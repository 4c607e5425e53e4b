/*
 * Injects a ResetPasswordActivity once its context becomes available by fetching its generated
 * component as a ResetPasswordEntryPoint and calling onResetPasswordReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.ResetPasswordActivity;

public final class ResetPasswordContextListener implements OnContextAvailableListener {

    public final ResetPasswordActivityBase activity;

    public ResetPasswordContextListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component lookup, so any later callback skips injection even
        // if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            ResetPasswordActivityBase resetPasswordActivityBase = activity;
            ResetPasswordEntryPoint activityRootObject = (ResetPasswordEntryPoint) resetPasswordActivityBase.generatedComponent();

            ResetPasswordActivity unwrapped = (ResetPasswordActivity)resetPasswordActivityBase;
            activityRootObject.onResetPasswordReady();
        }
    }
}
