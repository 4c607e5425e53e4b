/*
 * Declares the top bar views: left and right images, an action button, a badge image and a title
 * text. It observes no fields of its own. Screen bindings such as AppointmentServiceBindingImpl
 * hold it as an included child, forward invalidation and lifecycle calls to it, and flush it
 * during their own passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.nikartm.support.ImageBadgeView;

public abstract class ViewGeneralTopBarBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageBadgeView badgeImage;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final MaterialTextView titleText;

    public ViewGeneralTopBarBinding(final Object o, final View view, final ImageView leftImage, final ImageView rightImage, final MaterialButton actionButton, final ImageBadgeView badgeImage, final MaterialTextView titleText) {
        super(o, view, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionButton = actionButton;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }
}
