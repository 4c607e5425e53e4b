/*
 * Abstract binding base that holds a card view, an image view and the RewardsRedeemData for them;
 * subclasses implement setRewardsData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.peltator.cuckoo.network.model.RewardsRedeemData;

public abstract class RewardsRedeemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public RewardsRedeemData rewardsData;

    public abstract void setRewardsData(RewardsRedeemData value);

    public RewardsRedeemBinding(Object bindingComponent, View root, ImageView imageView, MaterialCardView cardView) {
        // The 0 is the count of local fields this binding observes.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
    }
}
