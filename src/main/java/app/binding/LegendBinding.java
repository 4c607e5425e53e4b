package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root view only. It has no child views, variables or observed fields.
 */
public abstract class LegendBinding extends ViewDataBinding {

    public LegendBinding(final View view, final Object bindingComponent) {
        super(bindingComponent, view, 0);
    }
}
