/*
 * Declares a binding with no observed field slots that carries a LabelGeneralData variable.
 * Subclasses implement setLabelData to store and render the value.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class LabelItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public LabelGeneralData labelData;

    static {
        DEFAULT_INDEX = 0;
    }

    public LabelItemBinding(final View view, final Object o) {
        super(o, view, 0);
    }

    public abstract void setLabelData(final LabelGeneralData p0);
}
