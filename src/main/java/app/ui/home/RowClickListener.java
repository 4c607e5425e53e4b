/*
 * Forwards a tap on a row to the address sheet fragment, passing the level fixed when this
 * listener was built.
 */
package app.ui.home;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    public final AddressDistrictFragment fragment;
    public final int level;

    public RowClickListener(AddressDistrictFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectLevel(this.level);
    }
}
