/*
 * Gives the cart confirmation screen typed, final references to its views, each assigned once in
 * the constructor and never changed afterwards. The generated implementation supplies the views,
 * and the screen reads these fields once the layout is bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Cart confirmation screen: the item and address containers, the show-more and add-address rows,
 * the proceed button and the included top bar, which is the one observed field.
 */
public abstract class CartConfirmBinding extends ViewDataBinding {
    public final LinearLayout cartConfirmAddAddressLl;
    public final ImageView cartConfirmAddAddressTitleImg;
    public final MaterialTextView cartConfirmAddAddressTitleMtv;
    public final LinearLayout cartConfirmAddressContainer;
    public final LinearLayout cartConfirmItemContainer;
    public final MaterialButton cartConfirmProceedMb;
    public final LinearLayout cartConfirmShowMoreLl;
    public final MaterialTextView cartConfirmShowMoreMtv;
    public final ViewGeneralTopBarBinding topBar;

    /**
     * Each argument lands in the field of the same name. Three LinearLayouts and two
     * MaterialTextViews share types, so swapping two of them would still compile but would bind
     * the wrong view.
     */
    public CartConfirmBinding(Object _bindingComponent, View _root, LinearLayout cartConfirmAddAddressLl,
        ImageView cartConfirmAddAddressTitleImg, MaterialTextView cartConfirmAddAddressTitleMtv,
        LinearLayout cartConfirmAddressContainer, LinearLayout cartConfirmItemContainer,
        MaterialButton cartConfirmProceedMb, LinearLayout cartConfirmShowMoreLl,
        MaterialTextView cartConfirmShowMoreMtv, ViewGeneralTopBarBinding topBar) {
        // The 1 tells the data-binding base how many observable local fields to track, and it
        // matches the single included top bar binding.
        super(_bindingComponent, _root, 1);
        this.cartConfirmAddAddressLl = cartConfirmAddAddressLl;
        this.cartConfirmAddAddressTitleImg = cartConfirmAddAddressTitleImg;
        this.cartConfirmAddAddressTitleMtv = cartConfirmAddAddressTitleMtv;
        this.cartConfirmAddressContainer = cartConfirmAddressContainer;
        this.cartConfirmItemContainer = cartConfirmItemContainer;
        this.cartConfirmProceedMb = cartConfirmProceedMb;
        this.cartConfirmShowMoreLl = cartConfirmShowMoreLl;
        this.cartConfirmShowMoreMtv = cartConfirmShowMoreMtv;
        this.topBar = topBar;
    }
}
