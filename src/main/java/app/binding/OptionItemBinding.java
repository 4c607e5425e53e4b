/*
 * Abstract binding that holds a root ConstraintLayout and a title text view for an option item.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class OptionItemBinding extends ViewDataBinding {

    public static final int rootIdValue;

    public final ConstraintLayout optionItemMainCl;

    public final MaterialTextView optionTitleMtv;

    static {
        // Fixed at 0 in the static block.
        rootIdValue = 0;
    }

    public OptionItemBinding(Object _bindingComponent, View _root
            , ConstraintLayout OptionItemMainCl
            , MaterialTextView OptionTitleMtv
    ) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0
        );
        this.optionItemMainCl = OptionItemMainCl;
        this.optionTitleMtv = OptionTitleMtv;
    }
}
