/*
 * Base binding for a confirmation layout, holding the included card binding and a button as public
 * final fields that callers reach directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmApptBaseBinding extends ViewDataBinding {
    public final ApptDetailCardBinding apptCard;
    public final MaterialButton gotItButton;

    public ConfirmApptBaseBinding(Object obj, View view, ApptDetailCardBinding apptDetailCardBinding, MaterialButton materialButton) {
        // The 1 is the count of observed local fields; the concrete binding uses field 0 for the
        // card.
        super(obj, view, 1);
        this.apptCard = apptDetailCardBinding;
        this.gotItButton = materialButton;
    }
}
