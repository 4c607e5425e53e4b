/*
 * Injects the order inner details activity the first time a context becomes available, by casting
 * its generated component to OrderInnerDetailsEntryPoint and calling its injection method.
 */
package order.injection;

import android.content.Context;

import com.peltator.cuckoo.ui.activity.order.OrderInnerDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrderInnerDetailsInjectCallback implements OnContextAvailableListener {
    public final OrderInnerDetailsBaseActivity activity;

    public OrderInnerDetailsInjectCallback(OrderInnerDetailsActivity myOrdersActivity) {
        this.activity = myOrdersActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OrderInnerDetailsBaseActivity orderInnerDetailsBaseActivity = this.activity;
        // The flag on the activity is set before the component is fetched and injection runs, so
        // later context-available events do nothing and the activity is injected at most once.
        if (!orderInnerDetailsBaseActivity.injected) {
            orderInnerDetailsBaseActivity.injected = true;
            OrderInnerDetailsEntryPoint entryPoint = (OrderInnerDetailsEntryPoint) orderInnerDetailsBaseActivity.generatedComponent();
            OrderInnerDetailsActivity orderInnerDetailsActivity = (OrderInnerDetailsActivity) orderInnerDetailsBaseActivity;
            entryPoint.injectOrderInnerDetails();
        }
    }
}
