package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

public final class HomeRefreshListener implements SwipeRefreshLayout.f_2 {

    public final HomeBinding binding;
    public final MainHomeFragment fragment;

    public HomeRefreshListener(HomeBinding binding, MainHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void c() {
        HomeBinding binding = this.binding;
        MainHomeFragment fragment = this.fragment;
        q8.e_2<Object>[] properties = MainHomeFragment.PROPERTIES;
        m8.i_2.f(fragment, "this$0");
        // The spinner is cleared before refresh starts, so this listener never leaves it showing
        // while the view model reloads.
        binding.swipeRefreshLayout.setRefreshing(false);
        fragment.getViewModel().refresh();
    }
}
