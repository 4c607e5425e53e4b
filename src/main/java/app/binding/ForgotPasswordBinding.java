/*
 * Holds the views of a password-reset screen: the nricEditText input, a request button and the
 * included top bar's binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  public final EditText nricEditText;
  public final MaterialButton requestButton;
  public final ViewGeneralTopBarBinding topBar;

  public ForgotPasswordBinding(Object bindingComponent, View root,
      EditText nricEditText, MaterialButton requestButton,
      ViewGeneralTopBarBinding topBar) {
    // Reserves one observed local field; the subclass routes id 0 to the top bar.
    super(bindingComponent, root, 1);
    this.nricEditText = nricEditText;
    this.requestButton = requestButton;
    this.topBar = topBar;
  }
}
