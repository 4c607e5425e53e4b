/*
 * Holds the views of a profile header: name and subtitle texts, a circular avatar, a notification
 * badge view, an arrow image, and the constraint and linear layouts that group them. A subclass
 * maps these views from its layout and passes them in. The constructor only stores them as final
 * references, with no data field or setter, so nothing here triggers a rebind by itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.CircularImageView;

import ru.nikartm.support.ImageBadgeView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

   /**
    * This is a blank final set in the static initializer, so it is read at run time rather than
    * inlined as a compile-time constant.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public final ConstraintLayout profileLayout;

   public final ConstraintLayout badgeLayout;

   public final MaterialTextView nameText;

   public final MaterialTextView subtitleText;

   public final ImageBadgeView notificationBadge;

   public final CircularImageView avatarImage;

   public final ConstraintLayout actionLayout;

   public final LinearLayout menuLayout;

   public final ConstraintLayout contentLayout;

   public final ImageView arrowImage;

   /**
    * Arguments must arrive in exactly this order, because each is assigned to the field of the
    * same name without any null check.
    */
   public AbstractProfileBinding(Object _bindingComponent, View _root,
                                    ConstraintLayout profileLayout, ConstraintLayout badgeLayout, MaterialTextView nameText,
                                    MaterialTextView subtitleText, ImageBadgeView notificationBadge, CircularImageView avatarImage,
                                    ConstraintLayout actionLayout, LinearLayout menuLayout,
                                    ConstraintLayout contentLayout, ImageView arrowImage) {
      // A local field count of 0 means this binding observes no fields or included layouts.
      super(_bindingComponent, _root, 0);
      this.profileLayout = profileLayout;
      this.badgeLayout = badgeLayout;
      this.nameText = nameText;
      this.subtitleText = subtitleText;
      this.notificationBadge = notificationBadge;
      this.avatarImage = avatarImage;
      this.actionLayout = actionLayout;
      this.menuLayout = menuLayout;
      this.contentLayout = contentLayout;
      this.arrowImage = arrowImage;
   }
}
