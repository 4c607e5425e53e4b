/*
 * Abstract holder for a layout whose only referenced view is one button, kept in a final field;
 * the 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;


    public SingleButtonBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
