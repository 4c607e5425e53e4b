package app.cuckoo.inject;

public final class ActivityComponentBuilder {
    public final ActivityComponentImpl activityImpl;

    /**
     * Keeps only the activity component; the singleton and retained arguments are accepted and
     * then dropped.
     */
    public ActivityComponentBuilder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
        this.activityImpl = activityImpl;
    }
}
