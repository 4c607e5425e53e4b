/*
 * Abstract view holder for a layout with an image carousel, an action button, a check box, a
 * container and a label. A subclass finds these views and passes them in, and this class keeps
 * them as final fields with no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public abstract class CarouselBinding extends ViewDataBinding {
    public final ImageCarousel carousel;
    public final MaterialButton actionButton;
    public final MaterialCheckBox checkBox;
    public final LinearLayout container;
    public final MaterialTextView labelView;

    public CarouselBinding(Object component, View root,
            ImageCarousel carousel,
            MaterialButton actionButton,
            MaterialCheckBox checkBox,
            LinearLayout container,
            MaterialTextView labelView) {
        // Zero observed-field slots, because no data object is bound here.
        super(component, root, 0);
        this.carousel = carousel;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.container = container;
        this.labelView = labelView;
    }
}
