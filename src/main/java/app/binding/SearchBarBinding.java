/*
 * Holds a search bar's views as public final fields: an icon, a search button and a text input. It
 * passes 0 observable slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final ImageView searchIcon;

  public final MaterialButton searchButton;

  public final EditText searchInputEditText;

  /**
   * Subclasses pass the icon, the button and the input in that order.
   */
  public SearchBarBinding(Object _bindingComponent, View _root,
      ImageView searchIcon, MaterialButton searchButton, EditText searchInputEditText) {
    super(_bindingComponent, _root, 0);
    this.searchIcon = searchIcon;
    this.searchButton = searchButton;
    this.searchInputEditText = searchInputEditText;
  }
}
