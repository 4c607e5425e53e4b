package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh callback that a binding sets on its refresh layout: a pull goes to the binding
 * that made it, which reloads through its view model.
 */
public final class RefreshHelper implements SwipeRefreshLayout.OnRefreshListener {

    /** The binding side: called when the user pulls to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public final OnRefreshListener mListener;

    public RefreshHelper(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }
}
