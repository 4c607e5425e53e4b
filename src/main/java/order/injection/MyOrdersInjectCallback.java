/*
 * Injects the my-orders activity the first time a context becomes available, by casting its
 * generated component to MyOrdersEntryPoint and calling its injection method.
 */
package order.injection;

import android.content.Context;

import com.peltator.cuckoo.ui.activity.order.MyOrdersActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyOrdersInjectCallback implements OnContextAvailableListener {
    public final MyOrdersBaseActivity activity;

    public MyOrdersInjectCallback(MyOrdersActivity myOrdersActivity) {
        this.activity = myOrdersActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MyOrdersBaseActivity myOrdersBaseActivity = this.activity;
        // The flag is set before injecting, so later context-available events do nothing and the
        // activity is injected at most once.
        if (!myOrdersBaseActivity.injected) {
            myOrdersBaseActivity.injected = true;
            MyOrdersEntryPoint entryPoint = (MyOrdersEntryPoint) myOrdersBaseActivity.generatedComponent();
            MyOrdersActivity myOrdersActivity = (MyOrdersActivity) myOrdersBaseActivity;
            entryPoint.injectMyOrders();
        }
    }
}
