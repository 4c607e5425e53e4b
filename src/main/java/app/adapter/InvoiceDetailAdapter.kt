/*
 * Shows invoice rows, each with a title, a download icon, and a list of detail lines built by hand
 * from itemDetail. The icon is shown and tappable only when downloadUrl is non-empty; a tap
 * reports the whole row item to Listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.binding.LabelGeneralItemBinding2
import app.binding.RowItemBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.InvoiceDetailListingData

class InvoiceDetailAdapter(val activity: BaseActivity<*>, listener: Listener) : DataBoundListAdapter<InvoiceDetailListingData>(null) {

  val listener: Listener = listener

  override fun resolveViewType(position: Int): Int {
    return R.layout.view_invoice_item
  }

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    val model = getItem(position)

    when (binding) {
      is RowItemBinding -> binding.apply {
        titleTextView.text = model.label01
        // An empty downloadUrl leaves the icon INVISIBLE, so the row keeps its space but the icon
        // cannot be seen.
        if (model.downloadUrl.isNotEmpty()) {
          imageView.setVisible()
          imageView.setOnClickWithDebounce {
            listener.onDownloadClicked(model)
          }
        }
        else {
          imageView.visibility = View.INVISIBLE
        }

        // Rows are reused, so old detail views must be removed first; otherwise each rebind would
        // add the new lines after the previous invoice's lines.
        contentLayout.removeAllViews()

        model.itemDetail.forEach { itemModel ->
          val itemBinding = DataBindingUtil.inflate<LabelGeneralItemBinding2>(LayoutInflater.from(activity), R.layout.view_invoice_sub_item, null, false)
          itemBinding.setLabelGeneral(itemModel)
          contentLayout.addView(itemBinding.root)
        }
      }
    }
  }

  interface Listener {
    fun onDownloadClicked(item: InvoiceDetailListingData)
  }

}
