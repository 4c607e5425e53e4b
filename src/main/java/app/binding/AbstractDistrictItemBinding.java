/*
 * Holds direct references to a district list row's check icon, container and title for a generated
 * subclass to bind. The base is given zero observed fields, so no data object is watched here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractDistrictItemBinding extends ViewDataBinding{
    public final ImageView checkImage;
    public final LinearLayout container;
    public final MaterialTextView titleText;

    public AbstractDistrictItemBinding(Object _bindingComponent, View _root, ImageView checkImage,
        LinearLayout container, MaterialTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.checkImage = checkImage;
        this.container = container;
        this.titleText = titleText;
    }
}
