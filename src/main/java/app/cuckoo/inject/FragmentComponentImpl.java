package app.cuckoo.inject;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-scope component: its fragments have no injected fields, so the injectors do nothing;
 * their view models come from the activity component's factory.
 */
public final class FragmentComponentImpl extends ServiceComponentBase {
    public final ActivityComponentImpl activityImpl;

    public FragmentComponentImpl(ActivityComponentImpl activityImpl) {
        this.activityImpl = activityImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void loadSheet() { }

    @Override
    public final void loadOrders() { }

    @Override
    public final void loadAccounts() { }

    @Override
    public final void loadAppointments() { }

    @Override
    public final void loadHome() { }

    @Override
    public final void loadInbox() { }

    @Override
    public final void loadList() { }

    @Override
    public final void loadSettings() { }

    @Override
    public final void loadRewards() { }
}
