/*
 * Abstract binding base for a billing detail layout. The constructor sets its final view
 * references and an included top bar binding once. It also holds a BillingDetailData variable,
 * which a concrete subclass receives through setBillingDetail and is left to apply to the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.network.model.BillingDetailData;

public abstract class BillingDetailBinding extends ViewDataBinding  {
    public final RecyclerView billingRv;
    public final MaterialTextView billingTitleMtv;
    public final ImageView billingIconImg;
    public final MaterialButton billingActionMb;
    public final ImageView billingArrowImg;
    public final LinearLayout billingContainerLl;
    public final ToggleableRadioButton billingRadioButton;
    public final MaterialTextView billingAmountMtv;
    public final MaterialTextView billingDescMtv;
    public final ViewGeneralTopBarBinding includedTopBar;
    /**
     * Public and mutable. It stays null until assigned, and nothing in this class reads it.
     */
    public BillingDetailData billingDetail;

    public BillingDetailBinding(Object bindingComponent, View root, RecyclerView billingRv, MaterialTextView billingTitleMtv, ImageView billingIconImg, MaterialButton billingActionMb, ImageView
            billingArrowImg, LinearLayout billingContainerLl, ToggleableRadioButton billingRadioButton, MaterialTextView billingAmountMtv, MaterialTextView billingDescMtv,
                                  ViewGeneralTopBarBinding includedTopBar) {
        // The 1 is the local field count, meaning one observable field is tracked for change
        // listeners.
        super(bindingComponent, root, 1);
        this.billingRv = billingRv;
        this.billingTitleMtv = billingTitleMtv;
        this.billingIconImg = billingIconImg;
        this.billingActionMb = billingActionMb;
        this.billingArrowImg = billingArrowImg;
        this.billingContainerLl = billingContainerLl;
        this.billingRadioButton = billingRadioButton;
        this.billingAmountMtv = billingAmountMtv;
        this.billingDescMtv = billingDescMtv;
        this.includedTopBar = includedTopBar;
    }

    /**
     * A subclass decides how the value is stored and when the views are refreshed.
     */
    public abstract void setBillingDetail(BillingDetailData billingDetail);
}
