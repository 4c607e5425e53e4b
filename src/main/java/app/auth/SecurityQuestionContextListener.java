package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.SecurityQuestionActivity;

public final class SecurityQuestionContextListener implements ContextReadyListener {

    public final SecurityQuestionActivityBase activity;

    public SecurityQuestionContextListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // The flag is set before the entry point runs, so a repeated context-ready callback cannot
        // trigger onSecurityQuestionReady a second time per activity.
        if (!activity.injected) {
            activity.injected = true;
            SecurityQuestionActivityBase securityQuestionActivityBase = activity;
            SecurityQuestionEntryPoint activityRootObject = (SecurityQuestionEntryPoint) securityQuestionActivityBase.getComponent();

            SecurityQuestionActivity unwrapped = (SecurityQuestionActivity)securityQuestionActivityBase;
            activityRootObject.onSecurityQuestionReady();
        }
    }
}
