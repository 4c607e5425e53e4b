/*
 * Abstract binding base for the inbox screen. It holds final references to a nested list, a
 * swipe-refresh container, action buttons, an empty-state section, a filter section and an
 * included top bar binding. It also holds a MainInboxFragmentViewModel variable that subclasses
 * receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel;

public abstract class MainInboxBinding extends ViewDataBinding  {
    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final NestedRecyclerView inboxRecyclerView;
    public final SwipeRefreshLayout inboxSwipeRefresh;
    public final MaterialButton markAllButton;
    public final LinearLayout emptyStateLayout;
    public final MaterialTextView emptyStateText;
    public final MaterialButton retryButton;
    public final MaterialTextView inboxTitleText;
    public final ToggleableRadioButton filterRadioButton;
    public final LinearLayout filterLayout;
    public final ViewGeneralTopBarBinding includedTopBar;
    /**
     * Null until assigned, and never read by this class.
     */
    public MainInboxFragmentViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainInboxBinding(Object bindingComponent, View root, NestedRecyclerView inboxRecyclerView, SwipeRefreshLayout inboxSwipeRefresh, MaterialButton markAllButton,
                               LinearLayout emptyStateLayout, MaterialTextView emptyStateText, MaterialButton retryButton, MaterialTextView inboxTitleText,
                               ToggleableRadioButton filterRadioButton, LinearLayout filterLayout, ViewGeneralTopBarBinding includedTopBar) {
        // The 2 is the local field count, meaning two observable fields are tracked for change
        // listeners.
        super(bindingComponent, root, 2);
        this.inboxRecyclerView = inboxRecyclerView;
        this.inboxSwipeRefresh = inboxSwipeRefresh;
        this.markAllButton = markAllButton;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateText = emptyStateText;
        this.retryButton = retryButton;
        this.inboxTitleText = inboxTitleText;
        this.filterRadioButton = filterRadioButton;
        this.filterLayout = filterLayout;
        this.includedTopBar = includedTopBar;
    }

    public abstract void setViewModel(MainInboxFragmentViewModel viewModel);
}
