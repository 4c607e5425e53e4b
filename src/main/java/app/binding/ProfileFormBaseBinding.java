/*
 * Base binding for a form layout that stores a top bar binding, a title, six text inputs, a
 * switch, error and footer texts, and save and cancel buttons, all as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final LinearLayout container;
    public final MaterialTextView errorText;
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final MaterialTextView footerText;
    public final ViewGeneralTopBarBinding topBar;
    public final MaterialTextView titleText;
    public final SwitchMaterial toggle;
    public final MaterialButton saveButton;

    /**
     * Parameter order is not field order. The first button is saveButton and the later one
     * cancelButton, the first text view is titleText, errorTextView follows the six inputs, and
     * footerTextView follows the switch, so callers must match positions exactly.
     */
    public ProfileFormBaseBinding(Object obj, View view, MaterialButton materialButton, MaterialTextView materialTextView, EditText editText, EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput, MaterialTextView errorTextView, MaterialButton cancelMaterialButton, LinearLayout linearLayout, SwitchMaterial switchMaterial, MaterialTextView footerTextView, ViewGeneralTopBarBinding viewGeneralTopBarBinding) {
        // The 1 reserves a single observed local field.
        super(obj, view, 1);
        this.saveButton = materialButton;
        this.titleText = materialTextView;
        this.input1 = editText;
        this.input2 = secondInput;
        this.input3 = thirdInput;
        this.input4 = fourthInput;
        this.input5 = fifthInput;
        this.input6 = sixthInput;
        this.errorText = errorTextView;
        this.cancelButton = cancelMaterialButton;
        this.container = linearLayout;
        this.toggle = switchMaterial;
        this.footerText = footerTextView;
        this.topBar = viewGeneralTopBarBinding;
    }
}
