/*
 * Injects an AuthCodeActivity once its context becomes available by fetching its generated
 * component as an AuthCodeEntryPoint and calling onAuthCodeReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.AuthCodeActivity;

public final class AuthCodeContextListener implements OnContextAvailableListener {

    public final AuthCodeActivityBase activity;

    public AuthCodeContextListener(AuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookup, so later callbacks skip injection even if this one
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            AuthCodeActivityBase authCodeActivityBase = activity;
            AuthCodeEntryPoint activityRootObject = (AuthCodeEntryPoint) authCodeActivityBase.generatedComponent();

            AuthCodeActivity unwrapped = (AuthCodeActivity)authCodeActivityBase;
            activityRootObject.onAuthCodeReady();
        }
    }
}
