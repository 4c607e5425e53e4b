package app.ui.home;

/**
 * Obtained from the component in Hilt_MainHomeFragment, which calls loadHome on first attach.
 */
public interface HomePresenter {
    void loadHome();
}
