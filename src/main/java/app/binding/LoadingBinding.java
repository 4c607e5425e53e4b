/*
 * Declares a loading layout binding that exposes one image view and observes no fields, as the 0
 * passed to the superclass shows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ImageView mainImage;

    public LoadingBinding(final Object o, final View view, final ImageView mainImage) {
        super(o, view, 0);
        this.mainImage = mainImage;
    }
}
