/*
 * Base activity for the billing main screen, built like the billing details base. The constructor
 * gives the billing main layout to BaseActivity and registers a one-time injection callback. That
 * callback reads the injected flag and casts generatedComponent() to BillingMainEntryPoint. The
 * component manager is created once and then reused by every later call.
 */
package app.ui.billing;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.cuckoo.inject.BaseActivity;
import app.cuckoo.inject.SavedStateExtrasFactory;

import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BillingMainBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public BillingMainBaseActivity() {
        super(com.peltator.cuckoo.R.layout.activity_billing_main);
        addOnContextAvailableListener(new BillingMainInjectionCallback((BillingMainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check runs under the lock, so two threads that both saw null
                // still create only one manager; the volatile field makes the finished reference
                // visible to the other thread.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new SavedStateExtrasFactory(this, DefaultViewModelFactories.getActivityFactory(this, defaultFactory));
    }
}
