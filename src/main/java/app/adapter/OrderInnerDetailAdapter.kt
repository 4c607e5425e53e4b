/*
 * Binds each OrderInnerDetailSubData row and builds its price line from label04 and valueLabel04.
 * When the item carries a download URL, the line goes to LinkUtils.makeClickableSpan, whose
 * callback forwards that URL to the OnDownloadUrlListener; otherwise the line is set as plain
 * text.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.OrderInnerDetailBinding
import app.ui.dialog.LinkUtils
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.OrderInnerDetailSubData

class OrderInnerDetailAdapter(
        private val listener: OnDownloadUrlListener
) : DataBoundListAdapter<OrderInnerDetailSubData>(null) {
    override fun resolveViewType(position: Int): Int = R.layout.view_order_details_sub_one

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        if (binding is OrderInnerDetailBinding) {
            binding.setOrderDetail(data)

            val text = binding.priceText.context
            // For example, label04 "Invoice" and valueLabel04 "INV-1" give "Invoice INV-1", and
            // the value alone is passed on as subText.
            val sb = StringBuilder(data.label04).append(" ").append(data.valueLabel04)
            val textStr = sb.toString()
            val subText = data.valueLabel04
            if (data.valueLabel04DownloadUrl.isNotEmpty()) {
                LinkUtils.makeClickableSpan(text, binding.priceText, textStr, subText, true) {
                    listener.onDownloadClick(data.valueLabel04DownloadUrl)
                }
            } else {
                binding.priceText.text = textStr
            }
        }
    }

    interface OnDownloadUrlListener {
        fun onDownloadClick(downloadUrl: String)
    }
}
