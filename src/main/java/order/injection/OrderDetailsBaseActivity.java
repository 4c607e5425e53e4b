/*
 * Base for the order details activity that passes its layout to BaseActivity and wires Hilt
 * injection. The constructor registers a callback that injects once a context is available, and
 * generatedComponent lazily creates the activity's component manager. The default ViewModel
 * factory is Hilt's activity factory wrapped in SavedStateExtrasFactory.
 */
package order.injection;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity;

import app.cuckoo.inject.BaseActivity;
import app.cuckoo.inject.SavedStateExtrasFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class OrderDetailsBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OrderDetailsBaseActivity() {
        super(R.layout.activity_order_details);
        // Because of this cast, only an OrderDetailsActivity can be constructed; any other
        // subclass fails here with a ClassCastException.
        addOnContextAvailableListener(new OrderDetailsInjectCallback((OrderDetailsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates at most one manager, even under
        // concurrent calls, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new SavedStateExtrasFactory(this, DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()));
    }
}
