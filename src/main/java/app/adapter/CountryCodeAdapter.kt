/*
 * Lists dial codes with flag icons for a PowerSpinnerView. Tapping a row selects that position,
 * sends its mobileCode to the spinner, and then reports the old and new selection to the optional
 * listener.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.IconLabelRowBinding
import app.listener.SelectionListener
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.skydoves.powerspinner.PowerSpinnerView
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.CountryCode

class CountryCodeAdapter(val spinner: PowerSpinnerView) : DataBoundListAdapter<CountryCode>(null) {

  var selectionListener: SelectionListener<CountryCode>? = null
  /**
   * Copied once from the spinner at construction; -1 means nothing is selected.
   */
  var selectedIndex = spinner.selectedIndex

  override fun bindItem(binding: ViewDataBinding, position: Int) {

    val model = getItem(position)

    when (binding) {
      is IconLabelRowBinding -> binding.apply {

        labelText.text = model.mobileCode
        iconImage.setImageDrawable(iconImage.context.loadDrawable(model.imgRes))

        containerLayout.setOnClickListener { selectItem(position) }

      }
    }
  }

  override fun resolveViewType(position: Int): Int {
    return R.layout.view_country_code_item
  }

  fun selectItem(position: Int) {
    // -1 means no selection, so nothing changes.
    if (position == -1) return

    val item = getItem(position)
    val oldPosition = selectedIndex
    selectedIndex = position

    // The spinner is updated before the listener check, so it changes even when no listener is
    // set.
    spinner.notifyItemSelected(position, item.mobileCode)

    val listener = selectionListener ?: return
    // The old item is looked up by index in the current list; an old index of -1 gives null.
    val oldItem = if (oldPosition != -1) getItem(oldPosition) else null
    listener.onItemSelected(oldItem, oldPosition, selectedIndex, item)
  }

}
