package app.cuckoo.inject;

import javax.inject.Singleton;

import dagger.hilt.android.internal.managers.c_2;
import fragmentfix.ContextFix;
import hilt.GeneratedComponent;

/**
 * Singleton-scoped base, extended by SingletonComponentImpl, that adds the application and context
 * entry points.
 */
@Singleton
public abstract class SingletonComponentBase implements ApplicationComponent, ContextFix.EntryPoint, c_2.a_2,
        GeneratedComponent {
}
