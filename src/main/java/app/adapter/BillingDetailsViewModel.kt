package app.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.CardItemBinding
import app.binding.LabelItemBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.BillingDetailListingData

/**
 * The entries of one bill on the bill detail screen (despite its name, the list's adapter): each
 * row shows its title, its detail lines and a download link, and a radio to choose it for
 * payment. Only selectable entries can be chosen. The chosen entries are kept in selectedItems;
 * the row's radio and the screen's select-all box (CheckedChangeHandler) change that list and
 * then tell selectionListener.
 */
class BillingDetailsViewModel(val activity: BaseActivity<*>, callback: Callback) :
    DataBoundListAdapter<BillingDetailListingData>(null) {

    @JvmField
    val selectionListener: Callback = callback

    @JvmField
    var selectedItems = ArrayList<BillingDetailListingData>()

    /** Every entry that can be chosen, as a new list (what select-all chooses). */
    fun allItems(): ArrayList<BillingDetailListingData> = ArrayList(items.filter { it.isSelectable })

    /** Redraws every row, so each radio shows the current selectedItems. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun resolveViewType(position: Int): Int = R.layout.view_billing_details_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val model = getItem(position)
        when (binding) {
            is CardItemBinding -> binding.apply {
                cardTitleMtv.text = model.label01
                if (model.downloadUrl.isNotEmpty()) {
                    cardImg.setVisible()
                    cardImg.setOnClickWithDebounce { selectionListener.onDownloadClick(model) }
                } else {
                    cardImg.visibility = View.INVISIBLE
                }
                cardRadioButton.isEnabled = model.isSelectable
                cardRadioButton.isChecked = selectedItems.any { it.id == model.id }
                cardRadioButton.setOnClickListener {
                    if (!selectedItems.removeAll { it.id == model.id } && model.isSelectable) {
                        selectedItems.add(model)
                    }
                    selectionListener.onSelectionChanged()
                }
                // A recycled row still holds the previous entry's lines.
                cardDetailLl.removeAllViews()
                model.itemDetail.forEach { detail ->
                    val lineBinding = DataBindingUtil.inflate<LabelItemBinding>(
                        LayoutInflater.from(activity), R.layout.view_billing_detail_sub_item, cardDetailLl, false
                    )
                    lineBinding.setLabelData(detail)
                    cardDetailLl.addView(lineBinding.root)
                }
            }
        }
    }

    interface Callback {
        fun onSelectionChanged()
        fun onDownloadClick(item: BillingDetailListingData)
    }
}
