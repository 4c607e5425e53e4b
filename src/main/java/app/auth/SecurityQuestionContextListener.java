/*
 * Injects a SecurityQuestionActivity once its context becomes available by fetching its generated
 * component as a SecurityQuestionEntryPoint and calling onSecurityQuestionReady.
 */
package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peltator.cuckoo.ui.activity.auth.SecurityQuestionActivity;

public final class SecurityQuestionContextListener implements OnContextAvailableListener {

    public final SecurityQuestionActivityBase activity;

    public SecurityQuestionContextListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component lookup, so any later callback skips injection even
        // if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            SecurityQuestionActivityBase securityQuestionActivityBase = activity;
            SecurityQuestionEntryPoint activityRootObject = (SecurityQuestionEntryPoint) securityQuestionActivityBase.generatedComponent();

            SecurityQuestionActivity unwrapped = (SecurityQuestionActivity)securityQuestionActivityBase;
            activityRootObject.onSecurityQuestionReady();
        }
    }
}
