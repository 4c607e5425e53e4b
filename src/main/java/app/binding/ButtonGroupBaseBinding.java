/*
 * Abstract holder for a layout with three buttons in a container below an included top bar. The
 * constructor stores each reference in a final field and passes 1 to ViewDataBinding, which
 * reserves one local field for a subclass to observe.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;
    /**
     * A binding for the included top bar layout rather than a plain view; it keeps its own dirty
     * state.
     */
    @NonNull
    public final ViewGeneralTopBarBinding topBar;

    public ButtonGroupBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , android.widget.LinearLayout buttonContainer
        , com.google.android.material.button.MaterialButton thirdButton
        , ViewGeneralTopBarBinding topBar
    ) {
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonContainer = buttonContainer;
        this.thirdButton = thirdButton;
        this.topBar = topBar;
    }

}
