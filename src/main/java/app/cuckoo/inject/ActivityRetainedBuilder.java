/*
 * Creates activity-retained components tied to one singleton component.
 */
package app.cuckoo.inject;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        public final SingletonComponentImpl singletonImpl;

        public ActivityRetainedBuilder(SingletonComponentImpl singletonImpl) {
            this.singletonImpl = singletonImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build returns a new retained component, so nothing is reused between calls.
            return new ActivityRetainedComponentImpl(singletonImpl);
        }
    }
