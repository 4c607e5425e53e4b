/*
 * Abstract binding for a redeem screen section. It holds a title text view and a
 * RewardsRedeemMiddleData in mRedeemMiddleData, leaves the setter to a subclass, and reserves no
 * observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.RewardsRedeemMiddleData;

public abstract class RewardsRedeemMiddleBinding extends ViewDataBinding {
  public static final int NO_ID;

  public RewardsRedeemMiddleData mRedeemMiddleData;

  public final MaterialTextView titleText;

  static {
    NO_ID = 0;
  }

  public RewardsRedeemMiddleBinding(Object _bindingComponent, View _root, MaterialTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public abstract void setRewardsRedeemMiddle(RewardsRedeemMiddleData rewardsRedeemMiddle);
}
