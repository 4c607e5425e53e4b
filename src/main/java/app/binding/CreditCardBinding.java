/*
 * Holds the views of a credit-card form: name and card-number inputs, card icon and type images, a
 * save button and the binding of an included top bar, each assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.widget.CreditCardEditText;

public abstract class CreditCardBinding extends ViewDataBinding {
  public final ImageView cardIconImage;
  public final EditText nameEditText;
  public final CreditCardEditText cardNumberEditText;
  public final MaterialButton saveButton;
  public final ImageView cardTypeImage;
  public final ViewGeneralTopBarBinding topBar;

  public CreditCardBinding(Object bindingComponent, View root,
      ImageView cardIconImage, EditText nameEditText,
      CreditCardEditText cardNumberEditText, MaterialButton saveButton,
      ImageView cardTypeImage, ViewGeneralTopBarBinding topBar) {
    // The 1 reserves one observed local field in ViewDataBinding for a subclass to register.
    super(bindingComponent, root, 1);
    this.cardIconImage = cardIconImage;
    this.nameEditText = nameEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.saveButton = saveButton;
    this.cardTypeImage = cardTypeImage;
    this.topBar = topBar;
  }
}
