/*
 * Declares the fragment-level Hilt component type by joining the home-screen presenter interfaces
 * with Hilt's fragment interfaces.
 */
package app.cuckoo.inject;

import app.ui.home.AccountPresenter;
import app.ui.home.AddressDistrictPresenter;
import app.ui.home.ApptPresenter;
import app.ui.home.HomePresenter;
import app.ui.home.InboxPresenter;
import app.ui.home.ListPresenter;
import app.ui.home.OrdersPresenter;
import app.ui.home.RewardsPresenter;
import app.ui.home.SettingsPresenter;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentEntryPoint lets Hilt obtain the view-model factory for fragments; an implementing class
 * must also supply every presenter method.
 */
public abstract class ServiceComponentBase implements AddressDistrictPresenter, OrdersPresenter, AccountPresenter,
        ApptPresenter, HomePresenter, InboxPresenter, ListPresenter, SettingsPresenter, RewardsPresenter,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
