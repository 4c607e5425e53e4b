/*
 * Base binding that holds a single frame layout as a container and observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ContainerBinding(final Object bindingComponent, final View view, final FrameLayout container) {
        super(bindingComponent, view, 0);
        this.container = container;
    }
}
