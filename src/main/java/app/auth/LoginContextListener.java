package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.LoginActivity;

public final class LoginContextListener implements ContextReadyListener {

    public final LoginActivityBase activity;

    public LoginContextListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // injected is set before the call, so onLoginReady runs at most once per activity even if
        // context-ready fires again.
        if (!activity.injected) {
            activity.injected = true;
            LoginActivityBase loginActivityBase = activity;
            LoginEntryPoint activityRootObject = (LoginEntryPoint) loginActivityBase.getComponent();

            LoginActivity unwrapped = (LoginActivity)loginActivityBase;
            activityRootObject.onLoginReady();
        }
    }
}
