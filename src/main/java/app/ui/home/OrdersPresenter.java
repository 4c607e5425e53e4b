package app.ui.home;

/**
 * The fragment component's injector for MyOrdersFragment.
 */
public interface OrdersPresenter {
    void loadOrders();
}
