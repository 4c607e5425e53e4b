/*
 * Holds the views of an address-district layout: a close image, state, area and postcode text
 * views and a RecyclerView for content, each kept as a final reference set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class AddressDistrictBinding extends ViewDataBinding {
  public final MaterialTextView areaTextView;
  public final ImageView closeImage;
  public final RecyclerView contentRecyclerView;
  public final MaterialTextView postcodeTextView;
  public final MaterialTextView stateTextView;

  public AddressDistrictBinding(Object bindingComponent, View root,
      MaterialTextView areaTextView, ImageView closeImage,
      RecyclerView contentRecyclerView, MaterialTextView postcodeTextView,
      MaterialTextView stateTextView) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(bindingComponent, root, 0);
    this.areaTextView = areaTextView;
    this.closeImage = closeImage;
    this.contentRecyclerView = contentRecyclerView;
    this.postcodeTextView = postcodeTextView;
    this.stateTextView = stateTextView;
  }
}
