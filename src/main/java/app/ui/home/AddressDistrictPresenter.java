package app.ui.home;

/**
 * Obtained from the component in Hilt_BaseBottomSheetFragment (AddressDistrictFragment's base),
 * which calls loadSheet on first attach.
 */
public interface AddressDistrictPresenter {
    void loadSheet();
}
