package app.cuckoo.inject;

import app.ui.home.AccountPresenter;
import fragments.AddressDistrictPresenter;
import app.ui.home.ApptPresenter;
import fragments.HomePresenter;
import app.ui.home.InboxPresenter;
import app.ui.home.ListPresenter;
import fragments.OrdersPresenter;
import app.ui.home.RewardsPresenter;
import app.ui.home.SettingsPresenter;
import hilt.GeneratedComponent;
import viewmodel.ViewModelFactories;

/**
 * Abstract base that joins the fragment-level presenter interfaces with the fragment view-model
 * factory entry point into one component type.
 */
public abstract class ServiceComponentBase implements AddressDistrictPresenter, OrdersPresenter, AccountPresenter,
        ApptPresenter, HomePresenter, InboxPresenter, ListPresenter, SettingsPresenter, RewardsPresenter,
        ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
