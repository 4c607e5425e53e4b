/*
 * Abstract holder for the reset-success layout's login button; the 0 passed to ViewDataBinding
 * means no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResetSuccessBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton resetLoginButton;


    public ResetSuccessBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton resetLoginButton
    ) {
        super(_bindingComponent, _root, 0);
        this.resetLoginButton = resetLoginButton;
    }

}
