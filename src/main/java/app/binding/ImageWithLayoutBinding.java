/*
 * Holds an icon and a container layout for a layout with no variables; it observes zero local
 * fields, and both views are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageWithLayoutBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout container;

    public ImageWithLayoutBinding(Object obj, View view, ImageView imageView, LinearLayout container) {
        super(obj, view, 0);
        this.icon = imageView;
        this.container = container;
    }
}
