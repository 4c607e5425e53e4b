package app.cuckoo.inject;

import builders.ComponentBuilder;

/**
 * Carries the singleton and retained components. Both ActivityComponentImpl and
 * ActivityRetainedComponentImpl create instances of it.
 */
public final class ViewModelFactoryHolder implements ComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl retainedImpl;

    public ViewModelFactoryHolder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }
}
