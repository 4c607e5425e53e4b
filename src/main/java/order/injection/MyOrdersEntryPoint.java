/*
 * Injection hook that the activity component is cast to when injecting the my-orders screen.
 */
package order.injection;

public interface MyOrdersEntryPoint {
    void injectMyOrders();
}
