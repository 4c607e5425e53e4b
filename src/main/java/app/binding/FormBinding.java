/*
 * Holds the typed views of a form layout (an input field, a title, an action button and an
 * included top bar binding) for concrete bindings to fill in. It declares one observed local field
 * slot, which is the 1 passed to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final EditText inputField;
    public final MaterialTextView titleText;
    public final ViewGeneralTopBarBinding topBar;

    public FormBinding(final Object o, final View view, final EditText inputField, final MaterialTextView titleText, final MaterialButton actionButton, final ViewGeneralTopBarBinding topBar) {
        super(o, view, 1);
        this.inputField = inputField;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.topBar = topBar;
    }
}
