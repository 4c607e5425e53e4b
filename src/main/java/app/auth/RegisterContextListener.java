/*
 * Injects a RegisterActivity once its context becomes available by fetching its generated
 * component as a RegisterEntryPoint and calling onRegisterReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.RegisterActivity;

public final class RegisterContextListener implements OnContextAvailableListener {

    public final RegisterActivityBase activity;

    public RegisterContextListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookup, so later callbacks skip injection even if this one
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            RegisterActivityBase registerActivityBase = activity;
            RegisterEntryPoint activityRootObject = (RegisterEntryPoint) registerActivityBase.generatedComponent();

            RegisterActivity unwrapped = (RegisterActivity)registerActivityBase;
            activityRootObject.onRegisterReady();
        }
    }
}
