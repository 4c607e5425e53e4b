/*
 * Base application class that has the component manager create the app-wide Hilt component lazily.
 * In onCreate it injects the application once, before the platform's own onCreate runs.
 */
package app.cuckoo.inject;

import android.app.Application;

import com.peltator.cuckoo.base.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import network.NetworkModule;

public abstract class BaseCuckooApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    /**
     * The supplier builds the singleton component with a new NetworkModule; the manager calls it
     * when generatedComponent is first requested.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new SingletonComponentImpl(new NetworkModule());
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate call from injecting twice, and it is set before
        // injection starts.
        if (!injected) {
            injected = true;
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            MyApplication application = (MyApplication) this;
            component.injectMyApplication();
        }

        super.onCreate();
    }
}
