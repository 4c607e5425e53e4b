/*
 * Declares the views and the RewardsBanner variable for a banner with a title, a see-all label and
 * a recycler for its rail. setRewardsBanner is left to a subclass, and no local fields are
 * observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.RewardsBanner;

public abstract class RewardsBannerBinding extends ViewDataBinding {
    public RewardsBanner rewardsBanner;
    public final RecyclerView railRecycler;
    public final MaterialTextView seeAllLabel;
    public final MaterialTextView titleLabel;

    public RewardsBannerBinding(Object obj, View view, RecyclerView recyclerView, MaterialTextView seeAllLabel, MaterialTextView titleLabel) {
        super(obj, view, 0);
        this.railRecycler = recyclerView;
        this.seeAllLabel = seeAllLabel;
        this.titleLabel = titleLabel;
    }

    public abstract void setRewardsBanner(RewardsBanner model);
}
