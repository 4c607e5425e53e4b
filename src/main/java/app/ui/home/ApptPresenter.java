/*
 * Contract that the main appointment fragment's component meets; loadAppointments runs on first
 * attach.
 */
package app.ui.home;

public interface ApptPresenter {
    void loadAppointments();
}
