/*
 * Base binding for a redemptions list screen. It stores category and status chip groups, a
 * recycler view inside a swipe-refresh layout, and an empty-state layout with a message and a
 * button. It also holds a mutable view model reference that the subclass fills through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel;

public abstract class RewardsRedemptionsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final ChipGroup categoryGroup;
    public final LinearLayout emptyLayout;
    public final MaterialTextView emptyMessage;
    public final MaterialButton emptyReportButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ChipGroup statusGroup;
    /**
     * Not final: it changes whenever setViewModel runs and stays null until then.
     */
    public RewardsRedemptionsFragmentViewModel viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public abstract void setViewModel(RewardsRedemptionsFragmentViewModel rewardsRedemptionsFragmentViewModel);

    /**
     * The first ChipGroup parameter is categoryGroup and the second statusGroup; swapping the
     * arguments would cross the two groups.
     */
    public RewardsRedemptionsBaseBinding(Object obj, View view, ChipGroup chipGroup, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ChipGroup statusChipGroup, LinearLayout linearLayout, MaterialTextView materialTextView, MaterialButton materialButton) {
        // One observed local field; the subclass uses it for the view model's loading LiveData.
        super(obj, view, 1);
        this.categoryGroup = chipGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.statusGroup = statusChipGroup;
        this.emptyLayout = linearLayout;
        this.emptyMessage = materialTextView;
        this.emptyReportButton = materialButton;
    }
}
