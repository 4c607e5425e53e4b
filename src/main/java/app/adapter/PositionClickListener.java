/*
 * Routes a row click by kind: kind 0 hands the stored position to the cart list adapter's
 * listener, and any other kind asks the country code adapter to select that position.
 */
package app.adapter;

import android.view.View;

import com.lanvafen.core.view.recyclerview.DataBoundListAdapter;


public final class PositionClickListener implements View.OnClickListener {
    // 0: cart list item click, any other value: country code selection.
    public final int kind;

    public final DataBoundListAdapter adapter;
    /**
     * The position is fixed when the listener is built; onClick ignores the clicked view.
     */
    public final int position;

    public PositionClickListener(DataBoundListAdapter adapters, int positions, int kind) {
        this.kind = kind;
        this.adapter = adapters;
        this.position = positions;
    }

    @Override
    public void onClick(View v) {
        // The cast in each branch must match the adapter passed for that kind, or the click throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                ((CartListAdapter) this.adapter).listener.onItemClick(this.position);
                break;
            }
            default: {
                ((CountryCodeAdapter) this.adapter).selectItem(this.position);
            }
        }
    }
}
