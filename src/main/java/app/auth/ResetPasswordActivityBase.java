package app.auth;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.cuckoo.inject.BaseActivity;
import app.provider.ValueProvider;
import app.viewmodel.ViewModelFactories;

import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.activity.auth.ResetPasswordActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ResetPasswordActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements ValueProvider {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public ResetPasswordActivityBase() {
        super(R.layout.activity_reset_password);
        // The cast means only ResetPasswordActivity may extend this base; any other subclass
        // throws ClassCastException during construction.
        addContextReadyListener(new ResetPasswordContextListener((ResetPasswordActivity) this));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: volatile publishes the fully built manager to other threads, and
        // the lock ensures only one manager is created per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
