/*
 * Interface the billing details injection callback gets by casting the activity's generated
 * component.
 */
package app.ui.billing;

public interface BillingDetailsEntryPoint {
    void injectBillingDetails();
}
