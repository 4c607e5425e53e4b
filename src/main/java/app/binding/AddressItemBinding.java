/*
 * Declares the bindable view fields and the address variable for an address row with a swipe
 * layout, a default chip, an icon and a text line; a subclass supplies setAddress.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.AddressMainData;

public abstract class AddressItemBinding extends ViewDataBinding {
    public AddressMainData address;
    public final LinearLayout container;
    public final Chip defaultChip;
    public final ImageView icon;
    public final MaterialTextView addressText;
    public final SwipeLayout swipeLayout;

    public AddressItemBinding(Object obj, View view, LinearLayout linearLayout, Chip chip, ImageView imageView, MaterialTextView materialTextView, SwipeLayout swipeLayout) {
        // Zero observed local fields are passed, and the address is a plain field rather than an
        // observable one.
        super(obj, view, 0);
        this.container = linearLayout;
        this.defaultChip = chip;
        this.icon = imageView;
        this.addressText = materialTextView;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setAddress(AddressMainData model);
}
