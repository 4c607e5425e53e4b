/*
 * Holds the root ConstraintLayout, an image view and a text view for a binding that observes no
 * local fields (count 0). The constructor only stores the references it receives, and subclasses
 * supply them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageBindingBase extends ViewDataBinding {
    public static final int VIEW_ID_DEFAULT = 0;
    // views
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView textView;

    public ImageBindingBase(Object dataBindingComponent, View root, ConstraintLayout rootLayout, ImageView imageView, MaterialTextView textView) {
        super(dataBindingComponent, root, 0);
        // views
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
