/*
 * Handles pull-to-refresh on the home screen. It stops the swipe spinner at once, then asks the
 * home fragment's view model to reload its data.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeBinding binding;
    public final MainHomeFragment fragment;

    public HomeRefreshListener(HomeBinding binding, MainHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The spinner is cleared before the reload call, so it does not track the reload.
        binding.swipeRefreshLayout.setRefreshing(false);
        fragment.getViewModel().refreshHome();
    }
}
