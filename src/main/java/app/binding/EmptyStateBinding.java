/*
 * Abstract holder for an empty-state layout that keeps the container and message text view
 * supplied by a subclass. It binds no variables, as the zero passed to ViewDataBinding shows.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;
    public final LinearLayout rootContainer;
    public final MaterialTextView messageView;

    public EmptyStateBinding(Object component, View root,
            LinearLayout rootContainer,
            MaterialTextView messageView) {
        super(component, root, 0);
        this.rootContainer = rootContainer;
        this.messageView = messageView;
    }
}
