package app.adapter;

import android.view.View;

import com.lanvafen.core.view.recyclerview.DataBoundListAdapter;
import com.peltator.cuckoo.network.model.BillingGeneralData;
import com.peltator.cuckoo.network.model.RewardsCartSubItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * kind 0 needs a BillingCartHost adapter and a BillingGeneralData item. Any other kind needs a
 * CartItemAdapter and a RewardsCartSubItem. A mismatch fails with ClassCastException on click.
 */
public final class BillingSelectListener implements View.OnClickListener {
    // 0: toggle billing selection, any other value: open cart item details.
    public final int kind;
    public final DataBoundListAdapter adapter;
    public final Object item;

    public BillingSelectListener(DataBoundListAdapter adapters, Object items, int kind) {
        this.kind = kind;
        this.adapter = adapters;
        this.item = items;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ArrayList sel = ((BillingCartHost) this.adapter).selectedItems;
                boolean present = false;
                // An empty selection skips the scan, so the item is added.
                if (sel instanceof Collection && sel.isEmpty()) {
                    present = false;
                } else {
                    Iterator item1 = sel.iterator();

                    while(item1.hasNext()) {
                        // Presence is decided by matching getId() values through Objects.equals, and the
                        // scan stops at the first match.
                        if (Objects.equals(((BillingGeneralData) item1.next()).getId(), ((BillingGeneralData) this.item).getId())) {
                            present = true;
                            break;
                        }
                    }
                }

                // This is a toggle: a first click adds the item and a second click removes it. The
                // listener is told only after the list has changed, so it sees the new selection.
                if (!present) {
                    sel.add((BillingGeneralData) this.item);
                } else {
                    sel.remove((BillingGeneralData) this.item);
                }

                ((BillingCartHost) this.adapter).selectionListener.onSelectionChanged();
                break;
            default:
                // The details click only goes to the listener. selectedItems is left as it is.
                ((CartItemAdapter) this.adapter).listener.onItemDetailsClicked((RewardsCartSubItem) this.item);
        }
    }
}
