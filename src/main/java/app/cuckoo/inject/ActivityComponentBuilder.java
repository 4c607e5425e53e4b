/*
 * Builds fragment components that all point at one activity component; the singleton and retained
 * components passed in are not kept.
 */
package app.cuckoo.inject;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component of one activity component.
 */
public final class ActivityComponentBuilder implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityImpl;

    public ActivityComponentBuilder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
        this.activityImpl = activityImpl;
    }

    /**
     * The fragment is not recorded, and the same builder is returned for chaining.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build makes a new fragment component over the stored activity component.
        return new FragmentComponentImpl(activityImpl);
    }
}
