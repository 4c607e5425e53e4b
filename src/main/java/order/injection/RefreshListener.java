/*
 * Swipe-to-refresh handler shared by three screens: kind 0 serves the order inner details
 * activity, kind 1 the rewards point log activity, and any other value the notification inbox
 * fragment. Each branch casts binding and owner to that screen's types, hides the refresh
 * indicator, and then asks the screen to reload its data.
 */
package order.injection;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltator.cuckoo.ui.activity.order.OrderInnerDetailsActivity;
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity;

import app.ui.home.NotificationInboxFragment;

import app.binding.OrderInnerDetailsBaseBinding;
import app.binding.MainInboxBinding;
import app.binding.InboxBinding;

/**
 * Handles swipe-to-refresh for several screens, chosen by the kind value.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must match the types of binding and owner; a mismatch fails with a ClassCastException on the
     * first refresh, not at construction.
     */
    public final int kind;
    public final ViewDataBinding binding;
    public final Object owner;

    public RefreshListener(ViewDataBinding viewDataBinding, Object owner, int kind) {
        this.kind = kind;
        this.binding = viewDataBinding;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0:
                OrderInnerDetailsBaseBinding orderInnerDetailsBaseBinding = (OrderInnerDetailsBaseBinding) binding;
                OrderInnerDetailsActivity orderInnerDetailsActivity = (OrderInnerDetailsActivity) owner;
                // The indicator is stopped before the fetch starts, and nothing in this handler
                // turns it back on.
                orderInnerDetailsBaseBinding.refreshLayout.setRefreshing(false);
                orderInnerDetailsActivity.getViewModel().fetchDetails();
                break;
            case 1:
                InboxBinding inboxBinding = (InboxBinding) binding;
                RewardsPointLogActivity rewardsPointLogActivity = (RewardsPointLogActivity) owner;
                int i2 = RewardsPointLogActivity.DEFAULT_INDEX;
                inboxBinding.contentSwipe.setRefreshing(false);
                rewardsPointLogActivity.loadPointLog();
                break;
            default:
                // Any kind other than 0 or 1, including negative values, lands here.
                MainInboxBinding mainInboxBinding = (MainInboxBinding) binding;
                NotificationInboxFragment notificationInboxFragment = (NotificationInboxFragment) owner;
                mainInboxBinding.inboxSwipeRefresh.setRefreshing(false);
                // The select mode is reset before the view model reloads; keep this order.
                notificationInboxFragment.resetSelectMode();
                mainInboxBinding.viewModel.loadNotifications();
                break;
        }
    }
}
