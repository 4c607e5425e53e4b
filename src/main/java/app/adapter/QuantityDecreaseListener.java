/*
 * Lowers a cart item's quantity by one on each click, shows the new value in the bound label and
 * tells the cart adapter's listener. At a quantity of 1 or less nothing changes and the listener
 * is not called.
 */
package app.adapter;

import android.view.View;

import com.peltator.cuckoo.network.model.RewardsCartSubItem;

import app.binding.RewardsCartSubItemBinding2;

public final class QuantityDecreaseListener implements View.OnClickListener {
    public final RewardsCartSubItem item;
    public final RewardsCartSubItemBinding2 binding;
    public final CartItemAdapter cart;

    public QuantityDecreaseListener(RewardsCartSubItem item, RewardsCartSubItemBinding2 binding, CartItemAdapter cart) {
        this.item = item;
        this.binding = binding;
        this.cart = cart;
    }

    @Override
    public void onClick(View view) {
        int number = item.getQty();
        // Example: qty 2 becomes 1 and the label shows "1"; a second click leaves it at 1.
        if (number > 1) {
            number--;
            item.setQty(number);

            String value = String.valueOf(item.getQty());
            binding.labelOne.setText(value);
            this.cart.listener.onQuantityChanged(this.item);
        }
    }

}
