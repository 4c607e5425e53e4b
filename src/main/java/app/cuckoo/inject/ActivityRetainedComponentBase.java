package app.cuckoo.inject;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.c_2;
import hilt.GeneratedComponent;
import retained.RetainedComponent;

/**
 * Abstract base for ActivityRetainedComponentImpl, which supplies the retained lifecycle and
 * factory holder.
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, a_2.a_3, c_2.c_3, GeneratedComponent {
}
