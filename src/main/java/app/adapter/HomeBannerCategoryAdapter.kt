/*
 * Binds banner categories, each holding a horizontally scrolling rail of banners backed by its own
 * HomeBannerSubAdapter with the view-all tile turned on. Banner clicks pass through to Listener
 * unchanged. View-all clicks from the tile or the "more" label send the category. A scroll
 * listener hides the "more" label once the rail cannot scroll further toward its end.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBannerBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData

class HomeBannerCategoryAdapter(listener: Listener) : DataBoundListAdapter<HomeBannerCategory>(null) {

  val listener: Listener = listener

  override fun resolveViewType(position: Int): Int {
    return R.layout.view_home_main_rail_item
  }

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    val model = getItem(position)

    when (binding) {
      is HomeBannerBinding -> binding.apply {
        setBannerCategory(model)
        // A fresh sub-adapter is built on every bind, so a reused row never shows the previous
        // category's banners.
        val mAdapter = HomeBannerSubAdapter(object : HomeBannerSubAdapter.HomeBannerSubListener {
          override fun onViewAllClicked() {
            listener.onViewAllClicked(model)
          }

          override fun onBannerClicked(data: HomeBannerData) {
            listener.onBannerClicked(data)
          }
        }, true)
        bannerRv.adapter = mAdapter
        // A null bannerItems gives an empty rail rather than a crash.
        mAdapter.append(model.bannerItems ?: arrayListOf())

        // Clearing first matters because rows are rebound: without it, each bind would stack one
        // more scroll listener on the same RecyclerView.
        bannerRv.clearOnScrollListeners()
        bannerRv.addOnScrollListener(BannerScrollListener(this))
        bannerMoreMtv.setOnClickWithDebounce {
          listener.onViewAllClicked(model)
        }
      }
    }
  }

  class BannerScrollListener(private val binding: HomeBannerBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // canScrollHorizontally(1) is false at the end of the rail. A fully scrolled rail hides the
      // label as INVISIBLE, and scrolling back shows it again.
      if (!recyclerView.canScrollHorizontally(1)) binding.bannerMoreMtv.visibility = View.INVISIBLE
      else binding.bannerMoreMtv.setVisible()
    }
  }

  interface Listener {
    fun onBannerClicked(data: HomeBannerData)
    fun onViewAllClicked(homeBannerCategory: HomeBannerCategory)
  }

}
