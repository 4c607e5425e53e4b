/*
 * Injects the order details activity the first time a context becomes available, by casting its
 * generated component to OrderDetailsEntryPoint and calling its injection method.
 */
package order.injection;

import android.content.Context;

import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrderDetailsInjectCallback implements OnContextAvailableListener {
    public final OrderDetailsBaseActivity activity;

    public OrderDetailsInjectCallback(OrderDetailsActivity myOrdersActivity) {
        this.activity = myOrdersActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OrderDetailsBaseActivity orderDetailsBaseActivity = this.activity;
        // The flag on the activity is set before injecting, so later context-available events do
        // nothing and the activity is injected at most once.
        if (!orderDetailsBaseActivity.injected) {
            orderDetailsBaseActivity.injected = true;
            OrderDetailsEntryPoint entryPoint = (OrderDetailsEntryPoint) orderDetailsBaseActivity.generatedComponent();
            OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) orderDetailsBaseActivity;
            entryPoint.injectOrderDetails();
        }
    }
}
