/*
 * Base binding for a rewards card, exposing the card, its image and three text views, plus the
 * RewardsData variable that a subclass fills through setRewards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.RewardsData;

public abstract class AbstractRewardsBinding extends ViewDataBinding{
    public final MaterialTextView title;
    public final ImageView image;
    public final MaterialCardView card;
    public final MaterialTextView subtitle;
    public final MaterialTextView value;
    public RewardsData rewards;

    /**
     * Passes zero observed fields to ViewDataBinding, so changes inside a RewardsData object reach
     * the views only when setRewards is called again.
     */
    public AbstractRewardsBinding(Object _bindingComponent, View _root, MaterialTextView title,
        ImageView image, MaterialCardView card, MaterialTextView subtitle, MaterialTextView value) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.image = image;
        this.card = card;
        this.subtitle = subtitle;
        this.value = value;
    }

    public abstract void setRewards(RewardsData rewards);
}
