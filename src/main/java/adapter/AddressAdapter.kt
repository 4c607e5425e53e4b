package adapter

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.binding.AddressItemBinding
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddressMainData

/**
 * The address book's rows (view_address_book_item): the address itself, the default chip when the
 * server labels one (footerlabel03, in its colour code when given), an edit link and a delete
 * button, both handed to the listener with the row's address.
 */
class AddressAdapter(val listener: Listener) : DataBoundListAdapter<AddressMainData>(null) {

    override fun resolveViewType(position: Int): Int = R.layout.view_address_book_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val address = getItem(position)
        if (binding !is AddressItemBinding) return
        binding.setAddress(address)

        if (address.footerlabel03.isNotEmpty()) {
            binding.defaultChip.setVisible()
            if (address.footerlabel03ColorCode.isNotEmpty()) {
                ColorStateList.valueOf(Color.parseColor(address.footerlabel03ColorCode)).run {
                    binding.defaultChip.chipStrokeColor = this
                    binding.defaultChip.setTextColor(this)
                }
            }
        } else {
            binding.defaultChip.setGone()
        }

        // addressText in the base is the row's edit link (address_book_edit_mtv); icon is the
        // delete button behind the swipe.
        binding.addressText.setOnClickWithDebounce { listener.onEditClick(address) }
        binding.icon.setOnClickWithDebounce { listener.onDeleteClick(address) }
    }

    interface Listener {
        fun onEditClick(data: AddressMainData)
        fun onDeleteClick(data: AddressMainData)
    }
}
