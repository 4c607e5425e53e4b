/*
 * Abstract binding for a labelled text field that holds an EditText input and a MaterialTextView
 * label and tracks no observable local fields. Subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextFieldBinding extends ViewDataBinding {
   public final EditText input;
   public final MaterialTextView label;

   public TextFieldBinding(Object component, View view, EditText input, MaterialTextView label) {
      super(component, view, 0);
      this.input = input;
      this.label = label;
   }
}
