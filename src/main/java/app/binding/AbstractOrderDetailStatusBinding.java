/*
 * Holds the views of an order status row as final references: a status image between a left view
 * and a right view, a title text, and the LinearLayout that wraps them. It declares no data field
 * and no setter, so only a subclass decides what a binding pass does.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractOrderDetailStatusBinding extends ViewDataBinding {

   /**
    * This is a blank final assigned in the static block, so it is not a constant expression and
    * cannot serve as a switch case label.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public final ImageView statusImage;

   public final View leftView;

   public final LinearLayout rootLayout;

   public final View rightView;

   public final MaterialTextView titleText;

   public AbstractOrderDetailStatusBinding(Object _bindingComponent, View _root,
      ImageView statusImage, View leftView, LinearLayout rootLayout, View rightView,
      MaterialTextView titleText) {
      // No local fields are registered, so there is nothing for onFieldChange to dispatch.
      super(_bindingComponent, _root, 0);
      this.statusImage = statusImage;
      this.leftView = leftView;
      this.rootLayout = rootLayout;
      this.rightView = rightView;
      this.titleText = titleText;
   }
}
