package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.BillingGeneralItemBinding
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.BillingGeneralData

/**
 * The bills of one category on the Bills screen, each row with a radio to choose it for payment.
 * The chosen rows are kept in selectedItems; the row's radio (BillingSelectListener) and the
 * screen's select-all box (CheckedChangeHandler) change that list and then tell the listener.
 * A tap on the rest of the row opens the bill.
 */
class BillingCartHost(listener: CartListener) : DataBoundListAdapter<BillingGeneralData>(null) {

    @JvmField
    val selectionListener: CartListener = listener

    @JvmField
    var selectedItems = ArrayList<BillingGeneralData>()

    /** The new category's bills; the choice of the previous list is the caller's to reset. */
    fun replaceAll(list: List<BillingGeneralData>) {
        submitList(list)
    }

    /** Redraws every row, so each radio shows the current selectedItems. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun resolveViewType(position: Int): Int = R.layout.view_billing_main_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val model = getItem(position)
        when (binding) {
            is BillingGeneralItemBinding -> binding.apply {
                setData(model)
                selectRadio.isChecked = selectedItems.any { it.id == model.id }
                selectRadio.setOnClickListener(BillingSelectListener(this@BillingCartHost, model, 0))
                root.setOnClickListener { selectionListener.onItemClick(model) }
            }
        }
    }

    interface CartListener {
        fun onSelectionChanged()
        fun onItemClick(data: BillingGeneralData)
    }
}
