/*
 * Handles pull-to-refresh on the appointment list. It first stops the spinner on refreshLayout,
 * then asks the list fragment to refresh its contents.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ApptListBinding;

public final class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ApptListBinding binding;
    public final ApptListFragment fragment;

    public InboxRefreshListener(ApptListBinding binding, ApptListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        binding.refreshLayout.setRefreshing(false);
        fragment.refreshList();
    }
}
