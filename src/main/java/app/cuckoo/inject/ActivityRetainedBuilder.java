package app.cuckoo.inject;

/**
 * Keeps only the singleton component that created it.
 */
public final class ActivityRetainedBuilder {
        public final SingletonComponentImpl singletonImpl;

        public ActivityRetainedBuilder(SingletonComponentImpl singletonImpl) {
            this.singletonImpl = singletonImpl;
        }
    }
