/*
 * Abstract binding base for a registration form. It holds final references to the name, phone,
 * email, code, password and extra input fields, a country spinner, a label, a submit button, a
 * footer and an agreement checkbox, all set once in the constructor. It also includes two child
 * bindings: an icon-label row and a top bar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class RegisterFormBinding extends ViewDataBinding  {
    public final TextInputEditText inputNameEt;
    /**
     * A child binding for an included layout, not a plain view.
     */
    public final IconLabelRowBinding includedNavBar;
    public final RelativeLayout formContainerRl;
    public final PowerSpinnerView countrySpinner;
    public final EditText inputPhoneEt;
    public final MaterialTextView inputLabelMtv;
    public final EditText inputEmailEt;
    public final EditText inputCodeEt;
    public final TextInputEditText inputPasswordEt;
    public final EditText inputAltEt;
    public final MaterialButton submitMb;
    public final MaterialTextView footerMtv;
    public final MaterialCheckBox agreeCheckBox;
    /**
     * A second included child binding, kept apart from the nav bar row.
     */
    public final ViewGeneralTopBarBinding includedTopBarForm;

    public RegisterFormBinding(Object bindingComponent, View root, TextInputEditText inputNameEt, IconLabelRowBinding includedNavBar, RelativeLayout formContainerRl, PowerSpinnerView
            countrySpinner, EditText inputPhoneEt, MaterialTextView inputLabelMtv, EditText inputEmailEt, EditText inputCodeEt, TextInputEditText inputPasswordEt, EditText inputAltEt,
                               MaterialButton submitMb, MaterialTextView footerMtv, MaterialCheckBox agreeCheckBox, ViewGeneralTopBarBinding includedTopBarForm) {
        // The 2 is the local field count, meaning two observable fields are tracked for change
        // listeners.
        super(bindingComponent, root, 2);
        this.inputNameEt = inputNameEt;
        this.includedNavBar = includedNavBar;
        this.formContainerRl = formContainerRl;
        this.countrySpinner = countrySpinner;
        this.inputPhoneEt = inputPhoneEt;
        this.inputLabelMtv = inputLabelMtv;
        this.inputEmailEt = inputEmailEt;
        this.inputCodeEt = inputCodeEt;
        this.inputPasswordEt = inputPasswordEt;
        this.inputAltEt = inputAltEt;
        this.submitMb = submitMb;
        this.footerMtv = footerMtv;
        this.agreeCheckBox = agreeCheckBox;
        this.includedTopBarForm = includedTopBarForm;
    }
}
