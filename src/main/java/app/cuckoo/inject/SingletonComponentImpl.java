/*
 * Implements the application-wide component, holding one lazily created, memoized provider per
 * network API that lower components read through these fields. Each provider is a ServiceProvider
 * with a fixed index. The index picks which API interface to create from the Retrofit instance
 * NetworkModule returns. The DoubleCheck wrapper makes that creation happen at most once per
 * component.
 */
package app.cuckoo.inject;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import api.AppointmentApi;
import api.BillingGateway;
import api.CartApi;
import api.MainApi;
import api.UserApi;
import retrofit2.Retrofit;
import network.NetworkModule;
import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final NetworkModule networkModule;

    public Provider<UserApi> userApiProvider;
    public Provider<MainApi> mainApiProvider;
    public Provider<AppointmentApi> appointmentApiProvider;
    public Provider<BillingGateway> billingGatewayProvider;
    public Provider<CartApi> cartApiProvider;

    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(NetworkModule networkModule) {
        this.networkModule = networkModule;
        // Index values map to the switch in ServiceProvider.get: 0 is UserApi, 1 MainApi, 2
        // AppointmentApi, 3 BillingGateway and 4 CartApi. Changing an index here without changing
        // the switch hands out the wrong type behind an unchecked cast.
        this.userApiProvider = DoubleCheck.provider(new ServiceProvider<>(self, 0));
        this.mainApiProvider = DoubleCheck.provider(new ServiceProvider<>(self, 1));
        this.appointmentApiProvider = DoubleCheck.provider(new ServiceProvider<>(self, 2));
        this.billingGatewayProvider = DoubleCheck.provider(new ServiceProvider<>(self, 3));
        this.cartApiProvider = DoubleCheck.provider(new ServiceProvider<>(self, 4));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set supplies no value for Hilt's fragment getContext flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedBuilder retainedComponentBuilder() {
        // A new builder is made per call; each retained component it builds refers back to this
        // singleton.
        return new ActivityRetainedBuilder(self);
    }

    @Override
    public final void injectMyApplication() {
    }

    /**
     * One class serves all five APIs by switching on the index; the caller's T must match the
     * interface for that index.
     */
    public static final class ServiceProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonImpl;

        public final int index;

        public ServiceProvider(SingletonComponentImpl singletonImpl, int index) {
            this.singletonImpl = singletonImpl;
            this.index = index;
        }

        @Override
        public final T get() {
            switch (index) {
                case 0:
                    Retrofit userApiFactory = NetworkModule.provideServiceFactory();

                    // A null Retrofit makes the provider yield null rather than throw; each case
                    // below does the same.
                    if (userApiFactory != null) {
                        return (T) userApiFactory.create(UserApi.class);
                    }
                    else {
                        return null;
                    }
                case 1:
                    Retrofit mainApiFactory = NetworkModule.provideServiceFactory();

                    if (mainApiFactory != null) {
                        return (T) mainApiFactory.create(MainApi.class);
                    }
                    else {
                        return null;
                    }
                case 2:
                    Retrofit appointmentApiFactory = NetworkModule.provideServiceFactory();

                    if (appointmentApiFactory != null) {
                        return (T) appointmentApiFactory.create(AppointmentApi.class);
                    }
                    else {
                        return null;
                    }
                case 3:
                    Retrofit billingFactory = NetworkModule.provideServiceFactory();

                    if (billingFactory != null) {
                        return (T) billingFactory.create(BillingGateway.class);
                    }
                    else {
                        return null;
                    }
            case 4:
                Retrofit cartApiFactory = NetworkModule.provideServiceFactory();

                if (cartApiFactory != null) {
                    return (T) cartApiFactory.create(CartApi.class);
                }
                else {
                    return null;
                }
            default:
                // Only indices 0 to 4 are valid; any other value fails on the first get.
                throw new AssertionError(index);
            }
        }
    }
}
