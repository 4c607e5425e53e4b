/*
 * Abstract base activity that inflates activity_auth_code through BaseActivity and sets up Hilt
 * injection. The constructor registers an AuthCodeContextListener, generatedComponent lazily
 * creates the activity component manager, and the default view-model factory goes through Hilt's
 * activity factory.
 */
package app.auth;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.cuckoo.inject.BaseActivity;
import app.cuckoo.inject.SavedStateExtrasFactory;

import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.activity.auth.AuthCodeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthCodeActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked check in generatedComponent never sees a half-built manager; it is
     * assigned at most once, under componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public AuthCodeActivityBase() {
        super(R.layout.activity_auth_code);
        // The cast requires the concrete instance to be an AuthCodeActivity, or construction fails
        // with ClassCastException.
        addOnContextAvailableListener(new AuthCodeContextListener((AuthCodeActivity) this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Hilt's activity factory wraps the superclass default, and SavedStateExtrasFactory wraps
        // that result; final, so subclasses cannot replace the chain.
        return new SavedStateExtrasFactory(this, DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()));
    }
}
