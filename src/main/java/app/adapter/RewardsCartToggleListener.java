/*
 * Handles a click on a cart item in one of two ways, chosen by kind. Kind 0 adds the item to or
 * drops it from the cart adapter's selectedItems list and then calls onItemsUpdated. Any other
 * kind hands the item to onRemoveClicked.
 */
package app.adapter;

import android.view.View;

import com.peltator.cuckoo.network.model.RewardsCartSubItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import java.util.Objects;

/**
 * kind 0 toggles selection and any other kind forwards the item for removal. Both paths read
 * cart.listener.
 */
public final class RewardsCartToggleListener implements View.OnClickListener {
    // 0: toggle selection of an enabled item, any other value: remove item.
    public final int kind;
    public final CartItemAdapter cart;
    public final RewardsCartSubItem item;

    public RewardsCartToggleListener(CartItemAdapter cart, RewardsCartSubItem item, int kind) {
        this.kind = kind;
        this.cart = cart;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind) {
            case 0:
                ArrayList sel = this.cart.selectedItems;
                boolean present = false;
                // An empty list skips the scan; otherwise the list is scanned for an element with
                // the same getId(), stopping at the first match.
                if(sel instanceof Collection && sel.isEmpty()) {
                    present = false;
                } else {
                    Iterator item1 = sel.iterator();

                    while(item1.hasNext()) {
                        // Ids are compared with Objects.equals, so two null ids also count as a
                        // match.
                        if(Objects.equals(((RewardsCartSubItem) item1.next()).getId(), this.item.getId())) {
                            present = true;
                            break;
                        }
                    }
                }

                // An item is added only when it is absent and enabled. An absent but disabled item
                // falls to remove, which goes by equals() rather than getId(), so it changes the
                // list only if an equal object is already there.
                if(!present && this.item.getEnabled()) {
                    sel.add(this.item);
                } else {
                    sel.remove(this.item);
                }

                // Called after every kind-0 click, even when the list ends up unchanged.
                this.cart.listener.onItemsUpdated();
                break;
            default:
                // Removal does not touch selectedItems.
                this.cart.listener.onRemoveClicked(this.item);
                break;
        }

    }
}
