/*
 * Shows cart sub-items in two layouts: a row whose id is non-empty gets the cart item layout, and
 * any other row gets the title layout. A selection set is kept by id across list replacements.
 * submitItems trims that set to items that are still present and enabled, submits the list, then
 * calls onItemsUpdated. Each bind sets the radio button from the selection, attaches click
 * handlers that receive the adapter and the item, and ties the enabled state of the controls to
 * the item.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.RewardsCartItemBinding
import app.binding.RewardsCartSubItemBinding2
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsCartSubItem

class CartItemAdapter(listener: CartItemListener) :
  DataBoundListAdapter<RewardsCartSubItem>(null) {

  /**
   * Besides the callbacks handed to the click handlers, the adapter calls onItemsUpdated on this
   * listener after each submitItems and when labelThree is tapped.
   */
  @JvmField
  val listener: CartItemListener = listener

  /**
   * Matched by id, not by reference; submitItems replaces this list with a new object, so a
   * reference held from earlier goes stale.
   */
  @JvmField
  var selectedItems = ArrayList<RewardsCartSubItem>()

  fun getEnabledItems(): ArrayList<RewardsCartSubItem> {
    // Copies into a new ArrayList, so changing the result leaves the adapter's list alone.
    return ArrayList(items.filter { it.enabled })
  }

  fun submitItems(itemList: ArrayList<RewardsCartSubItem>) {
    // Keep only the new items that were selected before (matched by id) and are still enabled
    selectedItems = ArrayList(itemList.filter { item -> selectedItems.any { it.id == item.id } && item.enabled })
    // The selection is rebuilt before submitting, so rows bound from the new list read the trimmed
    // selection.
    submitList(itemList)
    listener.onItemsUpdated()
  }

  override fun resolveViewType(position: Int): Int {
    val model = getItem(position)
    // A model with id "" is treated as a section title, for example.
    return if (model.id.isNotEmpty()) R.layout.view_cart_item else R.layout.view_cart_title_item
  }

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    val model = getItem(position)
    when (binding) {
      is RewardsCartItemBinding -> binding.apply {
         setRewardsCartItem(model)
      }
      is RewardsCartSubItemBinding2 -> binding.apply {
        setRewardsCartSubItem(model)
        labelOne.text = "${model.qty}"
        // A disabled item always shows unchecked, even if its id is in selectedItems.
        radioButton.isChecked = selectedItems.any { it.id == model.id } && model.enabled
        radioButton.setOnClickListener(RewardsCartToggleListener(this@CartItemAdapter, model, 0))
        imageView.setOnClickListener(QuantityDecreaseListener(model, this, this@CartItemAdapter))
        secondaryImage.setOnClickListener(QuantityIncreaseListener(model, this, this@CartItemAdapter))
        labelTwo.setOnClickListener(RewardsCartToggleListener(this@CartItemAdapter, model, 1))
        checkIcon.setOnClickListener(BillingSelectListener(this@CartItemAdapter, model, 1))
        labelThree.setOnClickListener {
          listener.onItemsUpdated()
        }
        // Only the radio button and the two quantity images follow model.enabled; labelTwo,
        // checkIcon and labelThree stay clickable on disabled items.
        radioButton.isEnabled = model.enabled
        imageView.isEnabled = model.enabled
        secondaryImage.isEnabled = model.enabled
        if(model.enabled) { lineView.setInvisible() } else { lineView.setVisible() }
      }
    }
  }

  /**
   * Of these callbacks, this class calls only onItemsUpdated directly.
   */
  interface CartItemListener {
    fun onQuantityChanged(item: RewardsCartSubItem)
    fun onRemoveClicked(item: RewardsCartSubItem)
    fun onItemDetailsClicked(item: RewardsCartSubItem)
    fun onItemsUpdated()
  }

}
