/*
 * Holds the root ConstraintLayout and a title text view for a binding that observes no local
 * fields (count 0). Subclasses map these views and pass them in.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConstraintBindingBase extends ViewDataBinding {
    // views
    public final MaterialTextView titleView;
    public final ConstraintLayout rootLayout;

    public ConstraintBindingBase(Object dataBindingComponent, View root, ConstraintLayout rootLayout, MaterialTextView titleView) {
        super(dataBindingComponent, root, 0);
        // views
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
