/*
 * Abstract holder for a product item layout with a label, an icon, a text view and an included top
 * bar binding, all passed in by a subclass. It declares no bound variables and reserves one
 * observed-field slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProductItemBinding extends ViewDataBinding {
    public final MaterialTextView labelView;
    public final ImageView iconView;
    public final MaterialTextView textView;
    public final ViewGeneralTopBarBinding topBarBinding;

    public ProductItemBinding(Object component, View root,
            MaterialTextView labelView,
            ImageView iconView,
            MaterialTextView textView,
            ViewGeneralTopBarBinding topBarBinding) {
        super(component, root, 1);
        this.labelView = labelView;
        this.iconView = iconView;
        this.textView = textView;
        this.topBarBinding = topBarBinding;
    }
}
