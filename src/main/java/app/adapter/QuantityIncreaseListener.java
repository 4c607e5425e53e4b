/*
 * Raises a cart item's quantity by one on each click, up to the item's getMaxQty(), then updates
 * the bound label and notifies the cart adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.peltator.cuckoo.network.model.RewardsCartSubItem;

import app.binding.RewardsCartSubItemBinding2;

public final class QuantityIncreaseListener implements View.OnClickListener {
    public final RewardsCartSubItem item;
    public final RewardsCartSubItemBinding2 binding;
    public final CartItemAdapter cart;

    public QuantityIncreaseListener(RewardsCartSubItem item, RewardsCartSubItemBinding2 binding, CartItemAdapter cart) {
        this.item = item;
        this.binding = binding;
        this.cart = cart;
    }

    @Override
    public void onClick(View view) {
        int quantity = item.getQty();
        int maxQty = item.getMaxQty();
        // With maxQty 5, qty 4 becomes 5 and the label shows "5"; at 5 the click does nothing and
        // no listener call is made. The label text comes from getQty() after setQty, so it shows
        // what the item stores.
        if (quantity < maxQty) {
            item.setQty(quantity + 1);
            String value = String.valueOf(item.getQty());
            binding.labelOne.setText(value);
            this.cart.listener.onQuantityChanged(this.item);
        }
    }

}
