/*
 * Injects a PreLoginActivity once its context becomes available by fetching its generated
 * component as a PreLoginEntryPoint and calling onPreLoginReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity;

public final class PreLoginContextListener implements OnContextAvailableListener {

    public final PreLoginActivityBase activity;

    public PreLoginContextListener(PreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookup, so later callbacks skip injection even if this one
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            PreLoginActivityBase preLoginActivityBase = activity;
            PreLoginEntryPoint activityRootObject = (PreLoginEntryPoint) preLoginActivityBase.generatedComponent();

            PreLoginActivity unwrapped = (PreLoginActivity)preLoginActivityBase;
            activityRootObject.onPreLoginReady();
        }
    }
}
