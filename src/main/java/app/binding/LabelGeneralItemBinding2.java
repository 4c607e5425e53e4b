/*
 * Declares a label-row binding with a LabelGeneralData field, an abstract setter for it, and a
 * static id fixed at zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class LabelGeneralItemBinding2 extends ViewDataBinding {
    public static final int labelGeneralId;

    public LabelGeneralData labelGeneral;

    static {
        labelGeneralId = 0;
    }

    public LabelGeneralItemBinding2(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setLabelGeneral(LabelGeneralData model);
}
