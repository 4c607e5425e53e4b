/*
 * Base binding for the upper part of a rewards redeem layout. It holds one image view and a
 * redeem-data variable whose setter a subclass must supply, and it observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.RewardsRedeemUpperData;

public abstract class RewardsRedeemUpperBindingBase extends ViewDataBinding {

    public static final int NO_ID;
    public RewardsRedeemUpperData redeemUpperData;
    public final ImageView imageView;

    static {
        NO_ID = 0;
    }

    public abstract void setRedeemUpperData(RewardsRedeemUpperData redeemUpperData);

    public RewardsRedeemUpperBindingBase(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
