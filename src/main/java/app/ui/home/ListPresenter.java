/*
 * Contract that the appointment list fragment's component meets; loadList runs on first attach.
 */
package app.ui.home;

public interface ListPresenter {
    void loadList();
}
