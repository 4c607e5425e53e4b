/*
 * Abstract binding that holds a root LinearLayout, a MaterialButton and an included top bar, which
 * subclasses supply through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final LinearLayout buttonBarMainLayout;

    public final MaterialButton button;

    public final ViewGeneralTopBarBinding topBar;

    public ButtonBarBinding(Object _bindingComponent, View _root
            , LinearLayout ButtonBarMainLayout
            , MaterialButton button
            , ViewGeneralTopBarBinding topBar
    ) {
        // A local field count of one matches the single included top bar that a subclass can
        // observe.
        super(_bindingComponent, _root, 1
        );
        this.buttonBarMainLayout = ButtonBarMainLayout;
        this.button = button;
        this.topBar = topBar;
    }
}
