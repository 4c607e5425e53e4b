package app.listener;

import android.widget.CompoundButton;

import java.util.ArrayList;

import app.adapter.CartItemAdapter;

import com.peltator.cuckoo.ui.activity.reward.MyCartActivity;

/**
 * The cart's select-all box (kind 1: MyCartActivity). Checked selects every enabled item,
 * unchecked clears the selection; the rows are redrawn and the cart is told, so the total
 * follows.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final MyCartActivity owner;
    public final int kind;

    public SelectAllListener(MyCartActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        CartItemAdapter adapter = this.owner.getCartAdapter();
        // A new list either way, so a list handed out earlier as the selection keeps its contents.
        adapter.selectedItems = checked ? adapter.getEnabledItems() : new ArrayList<>();
        adapter.notifyDataSetChanged();
        adapter.listener.onItemsUpdated();
    }
}
