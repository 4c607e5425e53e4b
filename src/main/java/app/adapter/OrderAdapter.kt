/*
 * Shows a list of OrderData rows in a single layout, binds each item to its OrderItemBinding and
 * reports a debounced tap on the row's card to the OnOrderClickListener given at construction.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.OrderItemBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.OrderData

class OrderAdapter(
        orderListener: OnOrderClickListener
) : DataBoundListAdapter<OrderData>(null) {
    interface OnOrderClickListener {
        fun onOrderClick(orderData: OrderData)
    }

    private val listener: app.adapter.OrderAdapter.OnOrderClickListener = orderListener

    override fun resolveViewType(position: Int): Int = R.layout.view_order_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        // Bindings of any other type are left untouched.
        if (binding is OrderItemBinding) {
            binding.setOrderData(data)
            binding.card.setOnClickWithDebounce { listener.onOrderClick(data) }
        }
    }
}
