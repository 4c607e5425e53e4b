/*
 * Declares callbacks that bind carousel items to day views or by month position, report a selected
 * item, and inflate a layout for a RecyclerView.
 */
package app.adapter2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface DayListener {

    fun bindDay(binding: ViewBinding, item: CarouselItem)

    fun onSelected(item: CarouselItem)

    fun bindMonth(position: Int, item: CarouselItem)

    fun inflateLayout(inflater: LayoutInflater, recyclerView: RecyclerView)
}
