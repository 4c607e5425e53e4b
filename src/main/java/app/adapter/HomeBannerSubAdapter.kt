/*
 * Fills one banner rail. When showViewAll is set, the last position shows a view-all tile instead
 * of a banner, and banners are sized to part of the screen width. Taps go to
 * HomeBannerSubListener.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.HomeBannerBinding2
import app.binding.TitleBaseBinding
import com.lanvafen.core.context.getScreenWidth
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.HomeBannerData

class HomeBannerSubAdapter(val listener: HomeBannerSubListener, val showViewAll: Boolean) : DataBoundListAdapter<HomeBannerData>(null) {

  override fun resolveViewType(position: Int): Int {
    // Example: with showViewAll and 5 items, position 4 gets the view-all layout, and the model at
    // that position is not displayed as a banner.
    return if (showViewAll && position == itemCount - 1) R.layout.view_home_sub_rail_view_all_item
    else R.layout.view_home_sub_rail_item
  }

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    val model = getItem(position)

    when (binding) {
      is TitleBaseBinding -> binding.apply {
        titleText.setOnClickWithDebounce {
          listener.onViewAllClicked()
        }
      }
      is HomeBannerBinding2 -> binding.apply {
        setBannerData(model)
        val context = bannerCard.context
        // Width is the screen width divided by 1.3; for example 1080 gives 830 px. Without
        // showViewAll, the layout's own width stays.
        if (showViewAll) bannerCard.layoutParams.width = (getScreenWidth(context) / 1.3).toInt()
        bannerCard.setOnClickWithDebounce {
          listener.onBannerClicked(model)
        }
      }
    }
  }

  interface HomeBannerSubListener {
    fun onBannerClicked(data: HomeBannerData)
    fun onViewAllClicked()
  }

}
