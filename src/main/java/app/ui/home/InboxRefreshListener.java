package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ApptListBinding;

public final class InboxRefreshListener implements SwipeRefreshLayout.f_2 {

    public final ApptListBinding binding;
    public final ApptListFragment fragment;

    public InboxRefreshListener(ApptListBinding binding, ApptListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void c() {
        ApptListBinding binding = this.binding;
        ApptListFragment fragment = this.fragment;
        ApptListFragment.Companion companion = ApptListFragment.companion;
        m8.i_2.f(fragment, "this$0");
        // The indicator is turned off before refreshList runs, so it does not stay visible during
        // the reload.
        binding.refreshLayout.setRefreshing(false);
        fragment.refreshList();
    }
}
