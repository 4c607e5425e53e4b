/*
 * Abstract holder for an address list item's swipe layout, images, chip, title and content views,
 * together with the AddressMainData the item refers to. Subclasses supply the views through the
 * constructor and must implement setAddress. It passes 0 to ViewDataBinding, so no local fields
 * are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBaseBinding extends ViewDataBinding {

    /**
     * Address data for the item; this class only declares it, so what it holds is up to the
     * subclass.
     */
    public com.peltator.cuckoo.network.model.AddressMainData mAddress;

    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final com.google.android.material.chip.Chip chip;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;


    public AddressItemBaseBinding(Object _bindingComponent, View _root
        , com.daimajia.swipe.SwipeLayout swipeLayout
        , android.widget.ImageView leftImage
        , com.google.android.material.chip.Chip chip
        , android.widget.ImageView rightImage
        , com.google.android.material.textview.MaterialTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.swipeLayout = swipeLayout;
        this.leftImage = leftImage;
        this.chip = chip;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setAddress(@Nullable com.peltator.cuckoo.network.model.AddressMainData address);
}
