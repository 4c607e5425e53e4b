/*
 * Binds a rewards banner: the title shows the banner's label01, and on a full rebind the rail
 * recycler gets spacing of 16 through addSpaceItemDecoration. Bit 1 marks a new banner and bit 2 a
 * full rebind; setRewardsBanner and invalidateAll set them. executeBindings clears both bits under
 * the lock before acting on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.RewardsBanner;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RewardsBannerBindingImpl extends RewardsBannerBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.rewards_main_rail_see_all_mtv, 3);
    }

    public RewardsBannerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There are four slots: 0 root, 1 title and 2 recycler, all found by tag, and 3 the
        // see-all label found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private RewardsBannerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // Slots 2 (recycler), 3 (see-all label) and 1 (title) go to the base fields.
        super(dataBindingComponent, view, (RecyclerView) os[2], (MaterialTextView) os[3], (MaterialTextView) os[1]);
        this.dirtyFlags = -1L;
        LinearLayout container = (LinearLayout) os[0];
        container.setTag(null);
        RecyclerView recyclerView = this.railRecycler;
        recyclerView.setTag(null);
        MaterialTextView materialTextView = this.titleLabel;
        materialTextView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String label01;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RewardsBanner model = this.rewardsBanner;
        // Mask 3 catches both bits. For example, setRewardsBanner after the first bind leaves the
        // flags at 1, so 3 & 1 updates the title while 2 & 1 is zero and skips the decoration.
        long j2 = 3 & dirtyFlags;
        // A null banner leaves label01 null, so the title is cleared.
        if (j2 != 0 && model != null) {
            label01 = model.getLabel01();
        } else {
            label01 = null;
        }
        // This runs only on a full rebind, so spacing is not stacked again with each new banner.
        if ((dirtyFlags & 2) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.railRecycler, 16);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, label01);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes both branches of executeBindings run on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.RewardsBannerBinding
    public final void setRewardsBanner(RewardsBanner model) {
        this.rewardsBanner = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
