/*
 * Holds the image, title text, content layout and footer layout of a row item, each assigned once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class RowItemBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final LinearLayout contentLayout;
  public final MaterialTextView titleTextView;
  public final LinearLayout footerLayout;

  public RowItemBinding(Object bindingComponent, View root,
      ImageView imageView, LinearLayout contentLayout,
      MaterialTextView titleTextView, LinearLayout footerLayout) {
    // The 0 tells ViewDataBinding that no local fields are observed.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.footerLayout = footerLayout;
  }
}
