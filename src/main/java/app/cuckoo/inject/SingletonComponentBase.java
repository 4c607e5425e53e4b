/*
 * Declares the application-wide component type with the Hilt interfaces the root component must
 * implement.
 */
package app.cuckoo.inject;

import javax.inject.Singleton;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Through ApplicationComponent it exposes injectMyApplication, which BaseCuckooApplication calls
 * once at startup.
 */
@Singleton
public abstract class SingletonComponentBase implements ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
