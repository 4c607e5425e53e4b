/*
 * Backs a "select all" toggle on two screens. When checked, the handler selects every list item;
 * when unchecked, it clears the selection. kind 0 acts on BillingDetailsActivity's list adapter,
 * and any other kind acts on BillingMainActivity's. In every case the adapter's selection is
 * replaced with a new list, then refresh runs and the selection listener is told, so both see the
 * new selection.
 */
package app.ui.billing;

import android.widget.CompoundButton;

import app.adapter.BillingCartHost;
import app.adapter.BillingDetailsViewModel;
import app.cuckoo.inject.BaseActivity;

import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity;
import com.peltator.cuckoo.ui.activity.billing.BillingMainActivity;

import java.util.ArrayList;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity owner;
    /**
     * Picks the branch: 0 for billing details, anything else for billing main. The owner must be
     * an activity of the matching type, or the cast in onCheckedChanged throws.
     */
    public final int kind;

    public CheckedChangeHandler(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            default: {
                BillingMainActivity activity = (BillingMainActivity) this.owner;
                if (checked) {
                    BillingCartHost adapter = activity.getListAdapter();
                    // The copy means that adding to or removing from selectedItems later does not
                    // change the list getItems returned.
                    adapter.selectedItems = new ArrayList(adapter.getItems());
                    adapter.refresh();
                    adapter.selectionListener.onSelectionChanged();
                } else {
                    BillingCartHost adapter = activity.getListAdapter();
                    // A new empty list is assigned instead of clearing the old one, so a list that
                    // other code may still hold is left unchanged.
                    adapter.selectedItems = new ArrayList();
                    adapter.refresh();
                    adapter.selectionListener.onSelectionChanged();
                }
                return;
            }
            case 0: {
                BillingDetailsActivity activity = (BillingDetailsActivity) this.owner;
                if (checked) {
                    BillingDetailsViewModel adapter = activity.getListAdapter();
                    // Here the result of allItems() is assigned as it is; no copy is made in this
                    // handler.
                    adapter.selectedItems = adapter.allItems();
                    adapter.refresh();
                    adapter.selectionListener.onSelectionChanged();
                } else {
                    BillingDetailsViewModel adapter = activity.getListAdapter();
                    adapter.selectedItems = new ArrayList();
                    adapter.refresh();
                    adapter.selectionListener.onSelectionChanged();
                }
                return;
            }
        }
    }
}
