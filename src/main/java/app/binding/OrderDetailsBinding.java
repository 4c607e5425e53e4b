/*
 * Base binding for an order details screen: a bottom button, a status icon, two content layouts
 * and an included top bar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailsBinding extends ViewDataBinding {

    public final MaterialButton orderDetailBottomButtonMb;
    public final ImageView orderDetailsStatusIcon;
    public final LinearLayout orderDetailsStatusContentLl;
    public final LinearLayout orderDetailsSubContentLl;
    /**
     * Included binding; the implementation forwards rebinding, pending checks and the lifecycle
     * owner to it.
     */
    public final ViewGeneralTopBarBinding topBar;

    public OrderDetailsBinding(final Object bindingComponent, final View view, final MaterialButton materialButton, final ImageView imageView, final LinearLayout linearLayout, final LinearLayout linearLayout2, final ViewGeneralTopBarBinding generalTopBarBinding) {
        // One observed local field, the included top bar at index 0 in the implementation.
        super(bindingComponent, view, 1);
        this.orderDetailBottomButtonMb = materialButton;
        this.orderDetailsStatusIcon = imageView;
        this.orderDetailsStatusContentLl = linearLayout;
        this.orderDetailsSubContentLl = linearLayout2;
        this.topBar = generalTopBarBinding;
    }
}
