package adapter

import androidx.databinding.ViewDataBinding
import app.binding.ConstraintBaseBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R

/**
 * The saved cards on the card list, one row per card id. A row with no card (an empty id) is a
 * free slot: tapping it asks to add a card; tapping a card's row picks that card.
 */
class CardAdapter(val listener: Listener) : DataBoundListAdapter<String>(null) {

    override fun resolveViewType(position: Int): Int = R.layout.view_card_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val id = getItem(position)
        when (binding) {
            is ConstraintBaseBinding -> binding.rootLayout.setOnClickWithDebounce {
                if (id.isEmpty()) listener.onAddClick() else listener.onSelect(id)
            }
        }
    }

    interface Listener {
        fun onSelect(id: String)
        fun onAddClick()
    }
}
