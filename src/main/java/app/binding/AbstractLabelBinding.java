/*
 * Base binding for a two-label row: it stores the current LabelGeneralData in labelGeneral and
 * leaves setLabelGeneral to a subclass that copies the value into views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class AbstractLabelBinding extends ViewDataBinding{
    public static final int INITIAL_VALUE;
    public LabelGeneralData labelGeneral;

    static {
        INITIAL_VALUE = 0;
    }

    public AbstractLabelBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setLabelGeneral(LabelGeneralData labelGeneral);
}
