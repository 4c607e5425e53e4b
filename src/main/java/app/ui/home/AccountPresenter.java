/*
 * Contract that the main account fragment's component meets; loadAccounts runs once, on first
 * attach.
 */
package app.ui.home;

public interface AccountPresenter {
    void loadAccounts();
}
