/*
 * Abstract holder for the verify-profile layout's proceed button and title text. Unlike the other
 * base bindings here, its constructor takes the root first and the binding component last, then
 * passes them to ViewDataBinding with no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyProfileBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton proceedButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;


    public VerifyProfileBaseBinding(View _root
        , com.google.android.material.button.MaterialButton proceedButton
        , com.google.android.material.textview.MaterialTextView titleText
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.proceedButton = proceedButton;
        this.titleText = titleText;
    }

}
