/*
 * Abstract binding that holds a disable overlay view, an image and a ToggleableRadioButton for a
 * service option row, plus a generalData variable whose setter subclasses provide.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.network.model.WkGeneralData;

public abstract class ServiceOptionBinding extends ViewDataBinding {

    public static final int rootIdValue;

    /**
     * The bound data object; it stays null until setGeneralData is called.
     */
    public WkGeneralData generalData;

    public final View apptServiceDisableTrbView;

    public final ImageView apptServiceImageView;

    public final ToggleableRadioButton apptServiceTrb;

    static {
        // Fixed at 0 in the static block.
        rootIdValue = 0;
    }

    public ServiceOptionBinding(Object _bindingComponent, View _root
            , View ApptServiceDisableTrbView
            , ImageView ApptServiceImageView
            , ToggleableRadioButton ApptServiceTrb
    ) {
        // No local fields are observed, so changes inside generalData do not trigger a rebind by
        // themselves.
        super(_bindingComponent, _root, 0
        );
        this.apptServiceDisableTrbView = ApptServiceDisableTrbView;
        this.apptServiceImageView = ApptServiceImageView;
        this.apptServiceTrb = ApptServiceTrb;
    }

    /**
     * Subclasses store the value here and schedule a rebind.
     */
    public abstract void setGeneralData(WkGeneralData data);
}
