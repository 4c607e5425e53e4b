package app.auth;

import app.context.ContextReadyListener;

import com.peltator.cuckoo.ui.activity.auth.RegisterActivity;

public final class RegisterContextListener implements ContextReadyListener {

    public final RegisterActivityBase activity;

    public RegisterContextListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        // injected is set before the call, so onRegisterReady runs at most once per activity even
        // if context-ready fires again.
        if (!activity.injected) {
            activity.injected = true;
            RegisterActivityBase registerActivityBase = activity;
            RegisterEntryPoint activityRootObject = (RegisterEntryPoint) registerActivityBase.getComponent();

            RegisterActivity unwrapped = (RegisterActivity)registerActivityBase;
            activityRootObject.onRegisterReady();
        }
    }
}
