/*
 * Holds the icon and container layout of an image row as public final fields, with no observable
 * slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final ImageView iconImage;

  /**
   * The icon is passed first, then the container.
   */
  public ImageRowBinding(Object _bindingComponent, View _root,
      ImageView iconImage, LinearLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
  }
}
