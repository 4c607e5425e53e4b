package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity;

public final class PreLoginContextListener implements ContextReadyListener {

    public final PreLoginActivityBase activity;

    public PreLoginContextListener(PreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // injected is set before the call, so onPreLoginReady runs at most once per activity even
        // if context-ready fires again.
        if (!activity.injected) {
            activity.injected = true;
            PreLoginActivityBase preLoginActivityBase = activity;
            PreLoginEntryPoint activityRootObject = (PreLoginEntryPoint) preLoginActivityBase.getComponent();

            PreLoginActivity unwrapped = (PreLoginActivity)preLoginActivityBase;
            activityRootObject.onPreLoginReady();
        }
    }
}
