package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.binding.RadioCardBaseBinding
import app.ui.dialog.loadGothamBook
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.NotificationData

@SuppressLint("NotifyDataSetChanged")
class NotificationAdapter(listener: Listener) : DataBoundListAdapter<NotificationData>(null) {

  val listener: Listener = listener
  /**
   * While editMode is on, allSelected forces every row's checkbox on. It is recomputed on each
   * toggle.
   */
  var editMode = false
  var allSelected = false

  override fun resolveViewType(position: Int): Int {
    return R.layout.view_inbox_item
  }

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    val model = getItem(position)

    when (binding) {
      is RadioCardBaseBinding -> binding.apply {
        val context = cardView.context
        subtitleText.text = model.label01
        labelText.text = model.label02

        // Delete is disabled while in edit mode.
        iconImage.isEnabled = !editMode


        // Icon and title font differ between read and unread notifications
        if (model.isRead) {
          arrowImage.setImageDrawable(context.loadDrawable(R.drawable.ic_inbox_msg_opened))
          subtitleText.typeface = subtitleText.context.loadGothamBook()
          cardView.setBackgroundColor(context.loadColor(com.lanvafen.core.R.color.white))
        }
        else {
          arrowImage.setImageDrawable(context.loadDrawable(R.drawable.ic_inbox_msg_new))
          subtitleText.typeface = ResourcesCompat.getFont(subtitleText.context, R.font.gotham_bold)!!

          // Unread rows use the supplied bgColor when it is non-empty. Color.parseColor throws
          // IllegalArgumentException on a value it cannot parse.
          if(model.bgColor.isNotEmpty()){
            cardView.setBackgroundColor(Color.parseColor(model.bgColor))
          }else{
            cardView.setBackgroundColor(context.loadColor(com.lanvafen.core.R.color.white))
          }
        }

        if (editMode) {
          radioButton.setVisible()
          // A row is checked if select-all is on or the row was picked on its own.
          radioButton.isChecked = allSelected || model.isEditSelected
        }
        else {
          radioButton.setGone()
          // Leaving edit mode clears each row's selection as the row is bound, so the next edit
          // session starts from an unselected state.
          model.isEditSelected = false
        }

        val toggleView =  EditSelectionToggle(model, this , this@NotificationAdapter)
        // Taps on the checkbox and on the card toggle selection only in edit mode.
        radioButton.setOnClickWithDebounce {
          if (editMode) {
            toggleView.invoke()
          }
        }

        cardView.setOnClickWithDebounce {
          if (editMode) {
            toggleView.invoke()
          }
          else {
            // The item is marked read locally and rebound so it switches to the read styling
            // before the listener is told.
            model.isRead = true
            notifyItemChanged(position)
            listener.onItemClicked(model)
          }
        }

        iconImage.setOnClickWithDebounce { listener.onDeleteClicked(model) }

      }
    }
  }

  /**
   * Leaves no row selected: select-all off and every item unselected, then the rows are redrawn.
   */
  fun clearSelection() {
    allSelected = false
    items.forEach { it.isEditSelected = false }
    notifyDataSetChanged()
  }

  /**
   * Flips one row's selection and updates its checkbox directly, without a rebind. allSelected
   * becomes true only when every item is selected, and an empty list counts as all selected (0 ==
   * 0). The result is reported on every toggle.
   */
  class EditSelectionToggle( val data: NotificationData, val binding : RadioCardBaseBinding , val adapter : NotificationAdapter) : () -> (Unit) {
        override fun invoke() {
          data.isEditSelected = !data.isEditSelected
          binding.radioButton.isChecked = data.isEditSelected
          val allList = adapter.items
          adapter.allSelected = allList.filter { it.isEditSelected }.size == allList.size
          adapter.listener.onSelectAllChanged(adapter.allSelected)
        }
  }

  interface Listener {
    fun onItemClicked(data: NotificationData)
    fun onDeleteClicked(data: NotificationData)
    fun onSelectAllChanged(selectAll: Boolean)
  }

}
