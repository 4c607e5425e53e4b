/*
 * Injection hook that the activity component is cast to when injecting the order inner details
 * screen.
 */
package order.injection;

public interface OrderInnerDetailsEntryPoint {
    void injectOrderInnerDetails();
}
