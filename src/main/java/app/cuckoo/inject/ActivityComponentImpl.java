/*
 * Implements the per-activity Hilt component. It keeps the singleton and retained components it
 * was built from and hands out fragment component builders. It also supplies the set of view-model
 * class names Hilt may build and fills the fields of screens that ask. Only the splash screen
 * receives fields; every other entry-point method returns without doing anything. Network APIs
 * reach screens and view models through the singleton's memoized providers, so components made for
 * different activities share those API objects.
 */
package app.cuckoo.inject;

import com.peltator.cuckoo.ui.activity.SplashScreenActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import app.network.callbacks.MainRepository;
import app.network.callbacks.UserRepository;

import java.util.Set;

/**
 * Extends the per-screen entry-point contract, so every screen method declared there must have a
 * body here.
 */
public final class ActivityComponentImpl extends CuckooComponentBase {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl retainedImpl;
    /**
     * Refers to this instance; builders receive it as the activity component they hang their
     * fragment components on.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }

    @Override
    public final ActivityComponentBuilder fragmentComponentBuilder() {
        return new ActivityComponentBuilder(this.singletonImpl, this.retainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The capacity of 37 matches the 37 names added below. Hilt's factory serves a view model
        // through the holder only when the view model's class name is in this set; other view
        // models fall back to the default factory.
        SetBuilder<String> builder = SetBuilder.newSetBuilder(37);
        builder.add("com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ApptServiceActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.BillingDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.InvoiceDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MyCartActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MyOrdersActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.OrderDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.OrderInnerDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.PreLoginActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RedemptionDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RegisterActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RewardsMainFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel");
        builder.add("com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel");
        Set<String> set = builder.build();
        // The holder carries the singleton and retained components, so view models built through
        // it see the same API providers as the rest of this activity.
        ViewModelFactoryHolder holder = new ViewModelFactoryHolder(singletonImpl, retainedImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, holder);
    }

    @Override
    public final void injectSplashActivity(SplashScreenActivity activity) {
        // The UserApi comes from the singleton's memoized provider. The UserRepository inside
        // MainRepository and the one set on the next line are two separate objects that wrap the
        // same API instance.
        activity.mainRepository = new MainRepository(new UserRepository(singletonImpl.userApiProvider.get()), singletonImpl.mainApiProvider.get());
        activity.userRepository = new UserRepository(singletonImpl.userApiProvider.get());
    }

    /**
     * This method and the entry-point methods after it have empty bodies, so the screens that call
     * them get no fields from this component.
     */
    @Override
    public final void onForgotPasswordReady() { }

    @Override
    public final void onLoginReady() { }

    @Override
    public final void injectMainActivity() { }

    @Override
    public final void onPreLoginReady() { }

    @Override
    public final void onRegisterReady() { }

    @Override
    public final void injectHomeViewAllRailActivity() { }

    @Override
    public final void injectMyCartActivity() { }

    @Override
    public final void injectMyCartConfirmActivity() { }

    @Override
    public final void injectNewsDetailsActivity() { }

    @Override
    public final void injectWebViewActivity() { }

    @Override
    public final void injectAddApptActivity() { }

    @Override
    public final void injectApptCancelReasonActivity() { }

    @Override
    public final void injectApptDetailsActivity() { }

    @Override
    public final void injectApptNotAvailableDetailsActivity() { }

    @Override
    public final void injectApptServiceActivity() { }

    @Override
    public final void injectAddAddressActivity() { }

    @Override
    public final void injectAddressBookActivity() { }

    @Override
    public final void injectBillingDetails() { }

    @Override
    public final void injectBillingMain() { }

    @Override
    public final void inject() { }

    @Override
    public final void injectMyOrders() { }

    @Override
    public final void injectOrderDetails() { }

    @Override
    public final void injectOrderInnerDetails() { }

    @Override
    public final void injectMyRewardsActivity() { }

    @Override
    public final void injectRedemptionDetailsActivity() { }

    @Override
    public final void injectRewardsDetailsActivity() { }

    @Override
    public final void injectRewardsPointLogActivity() { }

    @Override
    public final void injectRewardsViewAllRailActivity() { }

    @Override
    public final void injectRewardsListActivity() { }

    @Override
    public final void injectRewardsSearchActivity() { }

    @Override
    public final void injectEditProfileActivity() { }

    @Override
    public final void onSecurityQuestionReady() { }

    @Override
    public final void injectSettingsActivity() { }

    @Override
    public final void onAuthCodeReady() { }

    @Override
    public final void onResetPasswordReady() { }

}
