package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.ForgotPasswordActivity;

public final class ForgotPasswordContextListener implements ContextReadyListener {

    public final ForgotPasswordActivityBase activity;

    public ForgotPasswordContextListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // The flag is set before the entry point runs, so a repeated context-ready callback cannot
        // trigger onForgotPasswordReady a second time.
        if (!activity.injected) {
            activity.injected = true;
            ForgotPasswordActivityBase forgotPasswordActivityBase = activity;
            ForgotPasswordEntryPoint activityRootObject = (ForgotPasswordEntryPoint) forgotPasswordActivityBase.getComponent();

            ForgotPasswordActivity unwrapped = (ForgotPasswordActivity)forgotPasswordActivityBase;
            activityRootObject.onForgotPasswordReady();
        }
    }
}
