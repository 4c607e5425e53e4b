/*
 * Abstract binding for a form with two text inputs, a submit button and an included top bar
 * binding as its header.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormInputBinding extends ViewDataBinding {
   public final TextInputEditText firstInput;
   public final TextInputEditText secondInput;
   public final MaterialButton submitButton;
   public final ViewGeneralTopBarBinding header;

   public FormInputBinding(Object component, View view, TextInputEditText firstInput, TextInputEditText secondInput, MaterialButton submitButton, ViewGeneralTopBarBinding header) {
      // The count of 1 reserves one local field slot, which a subclass can use to observe the
      // included header.
      super(component, view, 1);
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.submitButton = submitButton;
      this.header = header;
   }
}
