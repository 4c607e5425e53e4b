/*
 * Base binding that only keeps its ConstraintLayout as rootLayout; the 0 given to ViewDataBinding
 * means no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBaseBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }
}
