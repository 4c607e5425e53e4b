/*
 * Builds the app's view models on demand. Each one gets network repositories that wrap API objects
 * held by the app-wide component. The constructor creates one SwitchingProvider per view model and
 * tags it with an index, and getHiltViewModelMap publishes those providers under each view model's
 * class name. A lookup ends in SwitchingProvider.get(), whose switch on the index constructs the
 * view model. The only shared state is appComponent; the repository helpers build new objects on
 * every call, so no two view models ever hold the same repository instance.
 */
package app.cuckoo.inject;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;

import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.ApptServiceActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.BillingDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.InvoiceDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.MyCartActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.MyOrdersActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.OrderDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.OrderInnerDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.PreLoginActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.RedemptionDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.RegisterActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.RewardsMainFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel;
import com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel;
import com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel;

import app.network.callbacks.AppointmentRepository;
import app.network.callbacks.BillingRepository;
import app.network.callbacks.MainRepository;
import app.network.callbacks.OrderRewardsRepository;
import app.network.callbacks.UserRepository;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Supplies a provider for each of the 37 view models. Each field, its index in the constructor,
 * its case in SwitchingProvider.get() and its key in getHiltViewModelMap() must stay in step. To
 * add a view model, add all four.
 */
public final class ViewModelFactoriesImpl extends ViewModelComponentBase {
    /**
     * Source of every API object the repositories wrap, reached through userApiProvider,
     * mainApiProvider, appointmentApiProvider, cartApiProvider and billingGatewayProvider;
     * SwitchingProvider reaches it through its factory reference.
     */
    public final SingletonComponentImpl appComponent;
    /**
     * The provider fields are listed in the same alphabetical order as their indices 0 to 36 and
     * as the map keys, so a shifted or missing entry shows up when the three lists are read side
     * by side.
     */
    public SwitchingProvider addAddressActivityViewModelProvider;
    public SwitchingProvider addApptActivityViewModelProvider;
    public SwitchingProvider addressBookActivityViewModelProvider;
    public SwitchingProvider addressDistrictFragmentViewModelProvider;
    public SwitchingProvider apptCancelReasonActivityViewModelProvider;
    public SwitchingProvider apptDetailsActivityViewModelProvider;
    public SwitchingProvider apptListFragmentViewModelProvider;
    public SwitchingProvider apptNotAvailableDetailsActivityViewModelProvider;
    public SwitchingProvider apptServiceActivityViewModelProvider;
    public SwitchingProvider billingDetailsActivityViewModelProvider;
    public SwitchingProvider billingMainActivityViewModelProvider;
    public SwitchingProvider editProfileActivityViewModelProvider;
    public SwitchingProvider forgotPasswordActivityViewModelProvider;
    public SwitchingProvider homeViewAllRailActivityViewModelProvider;
    public SwitchingProvider invoiceDetailsActivityViewModelProvider;
    public SwitchingProvider loginActivityViewModelProvider;
    public SwitchingProvider mainAccountFragmentViewModelProvider;
    public SwitchingProvider mainHomeFragmentViewModelProvider;
    public SwitchingProvider mainInboxFragmentViewModelProvider;
    public SwitchingProvider myCartActivityViewModelProvider;
    public SwitchingProvider myCartConfirmActivityViewModelProvider;
    public SwitchingProvider myOrdersActivityViewModelProvider;
    public SwitchingProvider myOrdersFragmentViewModelProvider;
    public SwitchingProvider myRewardsActivityViewModelProvider;
    public SwitchingProvider newsDetailsActivityViewModelProvider;
    public SwitchingProvider orderDetailsActivityViewModelProvider;
    public SwitchingProvider orderInnerDetailsActivityViewModelProvider;
    public SwitchingProvider preLoginActivityViewModelProvider;
    public SwitchingProvider redemptionDetailsActivityViewModelProvider;
    public SwitchingProvider registerActivityViewModelProvider;
    public SwitchingProvider rewardsDetailsActivityViewModelProvider;
    public SwitchingProvider rewardsMainFragmentViewModelProvider;
    public SwitchingProvider rewardsPointLogActivityViewModelProvider;
    public SwitchingProvider rewardsRedemptionsFragmentViewModelProvider;
    public SwitchingProvider rewardsViewAllRailActivityViewModelProvider;
    public SwitchingProvider securityQuestionActivityViewModelProvider;
    public SwitchingProvider settingsActivityViewModelProvider;

    /**
     * Only stores appComponent and tags providers, so no view model, repository or API object is
     * built here and nothing is requested from appComponent until some provider's get() runs. Each
     * provider keeps this instance so its get() can reach appComponent and the static helpers
     * below. For example, the provider tagged 15 reaches case 15 and builds
     * LoginActivityViewModel.
     */
    public ViewModelFactoriesImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        addAddressActivityViewModelProvider = new SwitchingProvider<>(this, 0);
        addApptActivityViewModelProvider = new SwitchingProvider<>(this, 1);
        addressBookActivityViewModelProvider = new SwitchingProvider<>(this, 2);
        addressDistrictFragmentViewModelProvider = new SwitchingProvider<>(this, 3);
        apptCancelReasonActivityViewModelProvider = new SwitchingProvider<>(this, 4);
        apptDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 5);
        apptListFragmentViewModelProvider = new SwitchingProvider<>(this, 6);
        apptNotAvailableDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 7);
        apptServiceActivityViewModelProvider = new SwitchingProvider<>(this, 8);
        billingDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 9);
        billingMainActivityViewModelProvider = new SwitchingProvider<>(this, 10);
        editProfileActivityViewModelProvider = new SwitchingProvider<>(this, 11);
        forgotPasswordActivityViewModelProvider = new SwitchingProvider<>(this, 12);
        homeViewAllRailActivityViewModelProvider = new SwitchingProvider<>(this, 13);
        invoiceDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 14);
        loginActivityViewModelProvider = new SwitchingProvider<>(this, 15);
        mainAccountFragmentViewModelProvider = new SwitchingProvider<>(this, 16);
        mainHomeFragmentViewModelProvider = new SwitchingProvider<>(this, 17);
        mainInboxFragmentViewModelProvider = new SwitchingProvider<>(this, 18);
        myCartActivityViewModelProvider = new SwitchingProvider<>(this, 19);
        myCartConfirmActivityViewModelProvider = new SwitchingProvider<>(this, 20);
        myOrdersActivityViewModelProvider = new SwitchingProvider<>(this, 21);
        myOrdersFragmentViewModelProvider = new SwitchingProvider<>(this, 22);
        myRewardsActivityViewModelProvider = new SwitchingProvider<>(this, 23);
        newsDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 24);
        orderDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 25);
        orderInnerDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 26);
        preLoginActivityViewModelProvider = new SwitchingProvider<>(this, 27);
        redemptionDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 28);
        registerActivityViewModelProvider = new SwitchingProvider<>(this, 29);
        rewardsDetailsActivityViewModelProvider = new SwitchingProvider<>(this, 30);
        rewardsMainFragmentViewModelProvider = new SwitchingProvider<>(this, 31);
        rewardsPointLogActivityViewModelProvider = new SwitchingProvider<>(this, 32);
        rewardsRedemptionsFragmentViewModelProvider = new SwitchingProvider<>(this, 33);
        rewardsViewAllRailActivityViewModelProvider = new SwitchingProvider<>(this, 34);
        securityQuestionActivityViewModelProvider = new SwitchingProvider<>(this, 35);
        // Index 36 is the highest case in get(); a provider tagged 37 or more would fall to the
        // default branch and throw AssertionError on get().
        settingsActivityViewModelProvider = new SwitchingProvider<>(this, 36);
    }

    /**
     * Builds a new UserRepository on each call around whatever userApiProvider.get() returns.
     * Every other repository helper and many switch cases call it, so a single view model can end
     * up holding two separate UserRepository objects.
     */
    public final UserRepository createUserRepository() {
        return new UserRepository(appComponent.userApiProvider.get());
    }

    /**
     * Static and taking the factory as an argument so the static nested SwitchingProvider can call
     * it without qualification; it nests a new UserRepository inside a MainRepository together
     * with the object from mainApiProvider.
     */
    public static MainRepository createProfileRepository(ViewModelFactoriesImpl viewModelFactories) {
        return new MainRepository(viewModelFactories.createUserRepository(), viewModelFactories.appComponent.mainApiProvider.get());
    }

    /**
     * Follows the same pattern as createProfileRepository, pairing a new UserRepository with the
     * appointment API object; cases 1 and 4 through 8 use it.
     */
    public static AppointmentRepository createApptRepository(ViewModelFactoriesImpl viewModelFactories) {
        return new AppointmentRepository(viewModelFactories.createUserRepository(), viewModelFactories.appComponent.appointmentApiProvider.get());
    }

    /**
     * Pairs a new UserRepository with cartApiProvider's object in an OrderRewardsRepository; cases
     * 14, 19 to 23, 25, 26, 28 and 30 to 34 use it.
     */
    public static OrderRewardsRepository createOrderRepository(ViewModelFactoriesImpl viewModelFactories) {
        return new OrderRewardsRepository(viewModelFactories.createUserRepository(), viewModelFactories.appComponent.cartApiProvider.get());
    }

    // Keyed by the view model's fully qualified class name.
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for the 37 entries and rebuilt on every call; the map holds the same provider
        // objects as the fields, so a view model built through the map and one built through a
        // field come out the same way. A caller looks up a class name and calls get() on the
        // result: the LoginActivityViewModel key yields loginActivityViewModelProvider, index 15,
        // case 15, and so a new LoginActivityViewModel over a new UserRepository. Keys must be
        // distinct and must match the class names exactly, or a lookup by the real name finds
        // nothing.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(37);
        builder.put("com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel", addAddressActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel", addApptActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel", addressBookActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel", addressDistrictFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel", apptCancelReasonActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel", apptDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel", apptListFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel", apptNotAvailableDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ApptServiceActivityViewModel", apptServiceActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.BillingDetailsActivityViewModel", billingDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel", billingMainActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel", editProfileActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel", forgotPasswordActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel", homeViewAllRailActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.InvoiceDetailsActivityViewModel", invoiceDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel", loginActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel", mainAccountFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel", mainHomeFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel", mainInboxFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MyCartActivityViewModel", myCartActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel", myCartConfirmActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MyOrdersActivityViewModel", myOrdersActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel", myOrdersFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel", myRewardsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel", newsDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.OrderDetailsActivityViewModel", orderDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.OrderInnerDetailsActivityViewModel", orderInnerDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.PreLoginActivityViewModel", preLoginActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RedemptionDetailsActivityViewModel", redemptionDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RegisterActivityViewModel", registerActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel", rewardsDetailsActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RewardsMainFragmentViewModel", rewardsMainFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel", rewardsPointLogActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel", rewardsRedemptionsFragmentViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel", rewardsViewAllRailActivityViewModelProvider);
        builder.put("com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel", securityQuestionActivityViewModelProvider);
        // Last of the 37 puts; the count handed to newMapBuilder matches the number of entries
        // added here and rises with any new one.
        builder.put("com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel", settingsActivityViewModelProvider);
        // The providers inside the returned map stay unused until a caller invokes get() on one,
        // so building the map constructs no view model.
        return builder.build();
    }

    // Creates the view model selected by index on each get().
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Chooses the case in get(); fixed at construction, so one provider always builds the same
         * view model class.
         */
        public final int index;
        /**
         * Gives get() access to appComponent and the helper methods; because the nested class is
         * static, this reference is its only link to the outer instance.
         */
        public final ViewModelFactoriesImpl factory;

        public SwitchingProvider(ViewModelFactoriesImpl factory, int index) {
            this.factory = factory;
            this.index = index;
        }

        /**
         * Constructs a new view model with new repositories on every call, and never caches one,
         * so how long an instance lives is left to the caller. The cast to T is unchecked, so a
         * provider's type parameter must agree with the class its index builds.
         */
        @Override
        public final T get() {
            // Java evaluates constructor arguments left to right, so where a case passes two
            // repositories, the one written first is built first, each with its own
            // UserRepository.
            switch (this.index) {
                case 0:
                    // Two UserRepository objects are built here, one inside the MainRepository and
                    // one passed directly, and each takes its own userApiProvider.get() result.
                    return (T) new AddAddressActivityViewModel(createProfileRepository(factory), factory.createUserRepository());
                case 1:
                    return (T) new AddApptActivityViewModel(createApptRepository(factory));
                case 2:
                    return (T) new AddressBookActivityViewModel(factory.createUserRepository());
                case 3:
                    return (T) new AddressDistrictFragmentViewModel(createProfileRepository(factory));
                case 4:
                    return (T) new ApptCancelReasonActivityViewModel(createApptRepository(factory));
                case 5:
                    return (T) new ApptDetailsActivityViewModel(createApptRepository(factory));
                case 6:
                    return (T) new ApptListFragmentViewModel(createApptRepository(factory));
                case 7:
                    return (T) new ApptNotAvailableDetailsActivityViewModel(createApptRepository(factory));
                case 8:
                    return (T) new ApptServiceActivityViewModel(createApptRepository(factory));
                case 9:
                    // The billing repository is built inline rather than through a helper; cases 9
                    // and 10 each make their own BillingRepository over a new UserRepository and
                    // billingGatewayProvider's object.
                    return (T) new BillingDetailsActivityViewModel(new BillingRepository(factory.createUserRepository(), factory.appComponent.billingGatewayProvider.get()));
                case 10:
                    return (T) new BillingMainActivityViewModel(new BillingRepository(factory.createUserRepository(), factory.appComponent.billingGatewayProvider.get()));
                case 11:
                    return (T) new EditProfileActivityViewModel(factory.createUserRepository());
                case 12:
                    return (T) new ForgotPasswordActivityViewModel(factory.createUserRepository());
                case 13:
                    return (T) new HomeViewAllRailActivityViewModel(createProfileRepository(factory));
                case 14:
                    return (T) new InvoiceDetailsActivityViewModel(createOrderRepository(factory));
                case 15:
                    return (T) new LoginActivityViewModel(factory.createUserRepository());
                case 16:
                    return (T) new MainAccountFragmentViewModel(createProfileRepository(factory), factory.createUserRepository());
                case 17: {
                    // Building the UserRepository first reverses the order of case 16: here
                    // userApiProvider is asked for the direct repository before the one inside
                    // MainRepository, while the constructor still receives the profile repository
                    // as its first argument.
                    UserRepository userRepository = factory.createUserRepository();
                    return (T) new MainHomeFragmentViewModel(createProfileRepository(factory), userRepository);
                }
                case 18:
                    return (T) new MainInboxFragmentViewModel(factory.createUserRepository());
                case 19:
                    return (T) new MyCartActivityViewModel(createOrderRepository(factory));
                case 20:
                    // The UserRepository is this constructor's first argument, unlike cases 0, 16,
                    // 17 and 36, where it comes second.
                    return (T) new MyCartConfirmActivityViewModel(factory.createUserRepository(), createOrderRepository(factory));
                case 21:
                    return (T) new MyOrdersActivityViewModel(createOrderRepository(factory));
                case 22:
                    return (T) new MyOrdersFragmentViewModel(createOrderRepository(factory));
                case 23:
                    return (T) new MyRewardsActivityViewModel(createOrderRepository(factory));
                case 24:
                    return (T) new NewsDetailsActivityViewModel(factory.createUserRepository());
                case 25:
                    return (T) new OrderDetailsActivityViewModel(createOrderRepository(factory));
                case 26:
                    return (T) new OrderInnerDetailsActivityViewModel(createOrderRepository(factory));
                case 27:
                    return (T) new PreLoginActivityViewModel(factory.createUserRepository());
                case 28:
                    return (T) new RedemptionDetailsActivityViewModel(createOrderRepository(factory));
                case 29:
                    return (T) new RegisterActivityViewModel(factory.createUserRepository());
                case 30:
                    return (T) new RewardsDetailsActivityViewModel(createOrderRepository(factory));
                case 31:
                    return (T) new RewardsMainFragmentViewModel(createOrderRepository(factory));
                case 32:
                    return (T) new RewardsPointLogActivityViewModel(createOrderRepository(factory));
                case 33:
                    return (T) new RewardsRedemptionsFragmentViewModel(createOrderRepository(factory));
                case 34:
                    return (T) new RewardsViewAllRailActivityViewModel(createOrderRepository(factory));
                case 35:
                    return (T) new SecurityQuestionActivityViewModel(factory.createUserRepository());
                case 36:
                    // As in case 0, the MainRepository and the direct UserRepository each wrap
                    // their own new UserRepository.
                    return (T) new SettingsActivityViewModel(createProfileRepository(factory), factory.createUserRepository());
                default:
                    // Reached only for an index outside 0 to 36, since every other case returns;
                    // the error carries the offending index.
                    throw new AssertionError(index);
            }
        }
    }
}
