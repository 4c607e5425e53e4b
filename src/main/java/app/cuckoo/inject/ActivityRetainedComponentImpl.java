package app.cuckoo.inject;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl singletonImpl;

    public final ActivityRetainedComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    /**
     * NewInstanceProvider creates a new lifecycle on every get(). Any reuse across
     * calls comes only from the DoubleCheck wrapper.
     */
    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedComponentImpl.NewInstanceProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.retainedLifecycleProvider.get();
    }

    @Override
    public final ActivityComponentImplBuilder activityComponentBuilder() {
        // A new builder is made on each call, pairing the singleton with this retained component.
        return new ActivityComponentImplBuilder(this.singletonImpl, this.self);
    }

    public static final class NewInstanceProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast: T must accept an ActivityRetainedLifecycle.
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
