package app.cuckoo.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries the singleton and retained components. ActivityComponentImpl hands it to Hilt's view-model
 * factory, which builds one ViewModelFactoriesImpl per view model.
 */
public final class ViewModelFactoryHolder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl retainedImpl;

    public ViewModelFactoryHolder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoriesImpl(singletonImpl, retainedImpl);
    }
}
