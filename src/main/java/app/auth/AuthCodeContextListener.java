package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.AuthCodeActivity;

public final class AuthCodeContextListener implements ContextReadyListener {

    public final AuthCodeActivityBase activity;

    public AuthCodeContextListener(AuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // injected is set before the call, so onAuthCodeReady runs at most once per activity even
        // if context-ready fires again.
        if (!activity.injected) {
            activity.injected = true;
            AuthCodeActivityBase authCodeActivityBase = activity;
            AuthCodeEntryPoint activityRootObject = (AuthCodeEntryPoint) authCodeActivityBase.getComponent();

            AuthCodeActivity unwrapped = (AuthCodeActivity)authCodeActivityBase;
            activityRootObject.onAuthCodeReady();
        }
    }
}
