/*
 * Holds the views of an edit form as public final fields: a title, hint text, an icon, a search
 * input, a remark TextInputEditText and a submit button. It reserves no observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditFormBinding extends ViewDataBinding {
  public final MaterialTextView hintText;

  public final ImageView iconImage;

  public final TextInputEditText remarkEditText;

  public final EditText searchEditText;

  public final MaterialButton submitButton;

  public final MaterialTextView titleText;

  /**
   * The arguments come in a different order from the fields, with the search input before the
   * remark input and the title before the submit button; subclasses must pass them in this order.
   */
  public EditFormBinding(Object _bindingComponent, View _root,
      MaterialTextView hintText, ImageView iconImage, EditText searchEditText,
      TextInputEditText remarkEditText, MaterialTextView titleText, MaterialButton submitButton) {
    super(_bindingComponent, _root, 0);
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.searchEditText = searchEditText;
    this.remarkEditText = remarkEditText;
    this.titleText = titleText;
    this.submitButton = submitButton;
  }
}
