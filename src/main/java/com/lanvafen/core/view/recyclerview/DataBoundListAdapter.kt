package com.lanvafen.core.view.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data-bound layouts. A subclass names each row's layout in
 * resolveViewType (the layout id is the view type) and fills the row's binding in bindItem.
 *
 * items is the adapter's own copy of the list: submitList replaces it, append adds a page at the
 * end, and callers may change it directly and then notify the change themselves. With a
 * diffCallback, submitList reports only the rows that differ; without one, the whole list is
 * redrawn.
 */
abstract class DataBoundListAdapter<T : Any>(
    private val diffCallback: DiffUtil.ItemCallback<T>?,
) : RecyclerView.Adapter<DataBoundListAdapter.DataBoundViewHolder>() {

    var items: MutableList<T> = ArrayList()

    /** The layout id for the row at position; it is the row's view type. */
    abstract fun resolveViewType(position: Int): Int

    abstract fun bindItem(binding: ViewDataBinding, position: Int)

    fun getItem(position: Int): T = items[position]

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>?) {
        val oldItems = items
        val newItems = ArrayList(list.orEmpty())
        items = newItems
        val callback = diffCallback
        if (callback == null) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
        }).dispatchUpdatesTo(this)
    }

    /** Adds a further page after the current rows. */
    fun append(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = resolveViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        bindItem(holder.binding, position)
        holder.binding.executePendingBindings()
    }

    class DataBoundViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
