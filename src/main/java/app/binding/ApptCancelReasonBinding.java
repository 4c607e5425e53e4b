/*
 * Holds the views of an appointment cancel-reason screen as public final fields for a subclass to
 * fill: confirm button, main layout, remark input, reason spinner, chosen-reason text and the
 * included top bar's binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.widget.CustomSpinner;

public abstract class ApptCancelReasonBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final RelativeLayout mainLayout;

  public final EditText remarkEditText;

  public final CustomSpinner reasonSpinner;

  public final MaterialTextView reasonValueText;

  public final ViewGeneralTopBarBinding topBar;

  public ApptCancelReasonBinding(Object component, View view, MaterialButton confirmButton,
      RelativeLayout mainLayout, EditText remarkEditText, CustomSpinner reasonSpinner,
      MaterialTextView reasonValueText, ViewGeneralTopBarBinding topBar) {
    // The 1 reserves one local observable slot, and the subclass watches the included top bar
    // binding in slot 0.
    super(component, view, 1);
    this.confirmButton = confirmButton;
    this.mainLayout = mainLayout;
    this.remarkEditText = remarkEditText;
    this.reasonSpinner = reasonSpinner;
    this.reasonValueText = reasonValueText;
    this.topBar = topBar;
  }
}
