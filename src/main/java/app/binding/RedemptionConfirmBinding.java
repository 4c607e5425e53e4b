/*
 * Abstract binding that holds the confirm button of a redemption dialog layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RedemptionConfirmBinding extends ViewDataBinding {

    public final MaterialButton redemptionConfirmGotItMb;

    public RedemptionConfirmBinding(Object _bindingComponent, View _root
            , MaterialButton RedemptionConfirmGotItMb
    ) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0
        );
        this.redemptionConfirmGotItMb = RedemptionConfirmGotItMb;
    }
}
