package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.ApptDetailCardData;

public abstract class ApptDetailCardBinding extends ViewDataBinding {
    public ApptDetailCardData apptDetailCard;

    /**
     * Root comes before component here, the reverse of the bindings that hold views. A swapped
     * call with a null component still compiles.
     */
    public ApptDetailCardBinding(View root, Object component) {
        super(component, root, 0);
    }

    /**
     * Sets the apptDetailCard template dependency.
     *
     * @param apptDetailCard The dependency to use.
     */
    public abstract void setApptDetailCard(ApptDetailCardData apptDetailCard);
}
