/*
 * Maps the rewards screen layout once and keeps its views in the base class fields. There are no
 * variables, so the dirty flags only record whether a rebind is pending. The static block assigns
 * binding slots 1 to 7 by view id, and the root takes slot 0 through its tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class RewardsBindingImpl extends RewardsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public RewardsBindingImpl(final DataBindingComponent component, final View view) {
        // Eight slots and no includes; the id map gives slots 1 to 7, and slot 0 is the root.
        this(component, view, mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once, before the base constructor runs
    private RewardsBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot order: 6 card, 3 list, 2 swipe layout, 4 empty layout, 5 empty message, 1 chips, 7
        // user points.
        super(component, view, (MaterialCardView) bindings[6], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (LinearLayout) bindings[4], (MaterialTextView) bindings[5], (ChipGroup) bindings[1], (MaterialTextView) bindings[7]);
        // All bits stay set until invalidateAll reduces them to bit 0.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are bound here; clearing the flags ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and means a full rebind.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.rewards_selection_cg, 1);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_content_srl, 2);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_content_rv, 3);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_empty_ll, 4);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_empty_msg_mtv, 5);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_bottom_point_mcv, 6);
        RewardsBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_user_points_mtv, 7);
    }
}
