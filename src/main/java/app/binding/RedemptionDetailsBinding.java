/*
 * Declares the views of the redemption details layout for the concrete binding to supply: an item
 * container, middle and lower sections, a receive button and an included top bar binding. It
 * reserves one observed local field slot, which RedemptionDetailsBindingImpl uses for the top bar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RedemptionDetailsBinding extends ViewDataBinding {

    public final LinearLayout itemsLayout;
    public final LinearLayout lowerLayout;
    public final LinearLayout middleLayout;
    public final MaterialButton receiveButton;
    public final ViewGeneralTopBarBinding topBar;

    public RedemptionDetailsBinding(final Object o, final View view, final LinearLayout itemsLayout, final LinearLayout lowerLayout, final LinearLayout middleLayout, final MaterialButton receiveButton, final ViewGeneralTopBarBinding topBar) {
        super(o, view, 1);
        this.itemsLayout = itemsLayout;
        this.lowerLayout = lowerLayout;
        this.middleLayout = middleLayout;
        this.receiveButton = receiveButton;
        this.topBar = topBar;
    }
}
