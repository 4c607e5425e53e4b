/*
 * Declares callbacks for a RecyclerView being scrolled to a position or attached.
 */
package app.adapter2

import androidx.recyclerview.widget.RecyclerView

interface RecyclerCallback {

    fun onScrolled(recyclerView: RecyclerView, position: Int)
    fun onAttach(recyclerView: RecyclerView)
}
