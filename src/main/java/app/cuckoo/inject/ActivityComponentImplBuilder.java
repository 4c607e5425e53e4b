/*
 * Builds activity-scope components on top of the singleton and retained components it was given.
 * Objects scoped to those two parents therefore outlive each activity.
 */
package app.cuckoo.inject;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Given by the retained component to ActivityComponentManager, which names the activity and then
 * builds that activity's component.
 */
public final class ActivityComponentImplBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl retainedImpl;

    public ActivityComponentImplBuilder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this same builder so the call can be chained straight into build.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each build creates a new component over the same two parent components.
        return new ActivityComponentImpl(singletonImpl, retainedImpl);
    }
}
