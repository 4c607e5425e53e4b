/*
 * Holds the icon, container layout and label of an icon-and-label row as public final fields, with
 * no observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconLabelRowBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final ImageView iconImage;

  public final MaterialTextView labelText;

  /**
   * The icon comes before the container in the argument list, unlike the field order.
   */
  public IconLabelRowBinding(Object _bindingComponent, View _root,
      ImageView iconImage, LinearLayout containerLayout, MaterialTextView labelText) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
