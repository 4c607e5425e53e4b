package app.cuckoo.inject;

import javax.inject.Provider;

import lifecycle.RetainedLifecycle;
import scope.ScopedProviders;
import viewmodel.RetainedLifecycleHolder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl singletonImpl;

    public final ActivityRetainedComponentImpl self = this;
    public Provider<RetainedLifecycle> retainedLifecycleProvider;

    /**
     * NewInstanceProvider creates a new RetainedLifecycleHolder on every get(). Any reuse across
     * calls comes only from the ScopedProviders wrapper.
     */
    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedLifecycleProvider = ScopedProviders.of(new ActivityRetainedComponentImpl.NewInstanceProvider<>());
    }

    @Override
    public final RetainedLifecycle b() {
        return this.retainedLifecycleProvider.get();
    }

    @Override
    public final ViewModelFactoryHolder a() {
        // A new holder is built on each call, pairing the singleton with this retained component.
        return new ViewModelFactoryHolder(this.singletonImpl, this.self);
    }

    public static final class NewInstanceProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast: T must accept a RetainedLifecycleHolder.
            return (T) new RetainedLifecycleHolder();
        }
    }
}
