/*
 * Abstract holder for the edit-profile screen's views, from the profile image and contact inputs
 * to the gender picker, the password inputs and the save button, plus an included top bar binding.
 * The constructor stores each reference in a final field in its parameter order. It passes 1 to
 * ViewDataBinding, reserving the one local field that EditProfileBinding uses for top bar changes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText currentPasswordInput;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dobText;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView genderText;
    @NonNull
    public final com.peltator.cuckoo.widget.CustomSpinner genderSpinner;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordInput;
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final com.lanvafen.core.view.other.CircularImageView profileImage;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView uploadImageText;
    @NonNull
    public final android.widget.ImageView verifiedImage;
    /**
     * A binding for the included top bar layout rather than a view; it has its own dirty state and
     * pending bindings.
     */
    @NonNull
    public final ViewGeneralTopBarBinding topBar;

    public EditProfileBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputEditText confirmPasswordInput
        , com.google.android.material.textfield.TextInputEditText currentPasswordInput
        , com.google.android.material.textview.MaterialTextView dobText
        , android.widget.EditText emailInput
        , com.google.android.material.textview.MaterialTextView genderText
        , com.peltator.cuckoo.widget.CustomSpinner genderSpinner
        , android.widget.EditText nameInput
        , com.google.android.material.textfield.TextInputEditText newPasswordInput
        , android.widget.EditText phoneInput
        , com.lanvafen.core.view.other.CircularImageView profileImage
        , com.google.android.material.button.MaterialButton saveButton
        , com.google.android.material.textview.MaterialTextView uploadImageText
        , android.widget.ImageView verifiedImage
        , ViewGeneralTopBarBinding topBar
    ) {
        // One local field is reserved, so top bar change notices can arrive as local field 0.
        super(_bindingComponent, _root, 1);
        this.confirmPasswordInput = confirmPasswordInput;
        this.currentPasswordInput = currentPasswordInput;
        this.dobText = dobText;
        this.emailInput = emailInput;
        this.genderText = genderText;
        this.genderSpinner = genderSpinner;
        this.nameInput = nameInput;
        this.newPasswordInput = newPasswordInput;
        this.phoneInput = phoneInput;
        this.profileImage = profileImage;
        this.saveButton = saveButton;
        this.uploadImageText = uploadImageText;
        this.verifiedImage = verifiedImage;
        this.topBar = topBar;
    }

}
