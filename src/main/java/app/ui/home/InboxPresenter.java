/*
 * Contract that the inbox fragment's component meets; loadInbox runs on first attach.
 */
package app.ui.home;

public interface InboxPresenter {
    void loadInbox();
}
