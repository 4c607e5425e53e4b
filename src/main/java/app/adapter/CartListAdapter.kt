package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AbstractDistrictItemBinding
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R

/**
 * A one-level picker list of labels (the address sheet's states, postcodes or areas). The row at
 * selectedPosition shows the check mark (-1: none); a tap on a row reports its position.
 */
class CartListAdapter(listener: OnItemClickListener) : DataBoundListAdapter<String>(null) {

    @JvmField
    val listener: OnItemClickListener = listener

    var selectedPosition = -1

    override fun resolveViewType(position: Int): Int = R.layout.view_district_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val label = getItem(position)
        when (binding) {
            is AbstractDistrictItemBinding -> binding.apply {
                titleText.text = label
                checkImage.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
                container.setOnClickListener(PositionClickListener(this@CartListAdapter, position, 0))
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
