/*
 * Injects a LoginActivity once its context becomes available by fetching its generated component
 * as a LoginEntryPoint and calling onLoginReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.LoginActivity;

public final class LoginContextListener implements OnContextAvailableListener {

    public final LoginActivityBase activity;

    public LoginContextListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookup, so later callbacks skip injection even if this one
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            LoginActivityBase loginActivityBase = activity;
            LoginEntryPoint activityRootObject = (LoginEntryPoint) loginActivityBase.generatedComponent();

            LoginActivity unwrapped = (LoginActivity)loginActivityBase;
            activityRootObject.onLoginReady();
        }
    }
}
