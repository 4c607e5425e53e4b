/*
 * Contract that the rewards fragment's component meets; loadRewards runs on first attach.
 */
package app.ui.home;

public interface RewardsPresenter {
    void loadRewards();
}
