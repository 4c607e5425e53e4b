/*
 * Base binding for an option row. It holds the badge image, the row container and the title, and
 * observes no local fields, so a subclass has nothing to register.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.nikartm.support.ImageBadgeView;

public abstract class OptionItemBindingBase extends ViewDataBinding {

    public final ImageBadgeView badgeImage;
    public final LinearLayout container;
    public final MaterialTextView titleView;

    public OptionItemBindingBase(Object _bindingComponent, View _root, ImageBadgeView badgeImage, LinearLayout container, MaterialTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.badgeImage = badgeImage;
        this.container = container;
        this.titleView = titleView;
    }
}
