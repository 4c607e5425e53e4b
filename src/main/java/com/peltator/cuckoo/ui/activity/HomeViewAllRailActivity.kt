/*
 * Shows the banners of one home category as a list that is loaded from the view model and can be
 * refreshed. onIntentExtras reads the category from a JSON extra into the view model, and
 * setupViews uses its name as the top bar title. setupViews then observes the banner list and
 * starts the first load. The refresh indicator's state decides whether an emitted list replaces
 * the adapter contents or is appended to them.
 */
package com.peltator.cuckoo.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.adapter.HomeBannerSubAdapter
import app.binding.HomeViewAllRailActivityBinding
import app.cuckoo.inject.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel

class HomeViewAllRailActivity : BaseActivity<HomeViewAllRailActivityBinding>(R.layout.activity_home_view_all_rail) {
    companion object {
        /**
         * The position passed to loadRail for the first page.
         */
        const val INITIAL_POSITION = 0
    }

    private val viewModel: HomeViewAllRailActivityViewModel by viewModels<HomeViewAllRailActivityViewModel>()
    /**
     * The view-all entry is hidden and its callback does nothing, so only banner taps lead
     * anywhere, each opening that banner's web page.
     */
    private val adapter: HomeBannerSubAdapter = HomeBannerSubAdapter(
        listener = object : HomeBannerSubAdapter.HomeBannerSubListener {
            override fun onViewAllClicked() {}

            override fun onBannerClicked(item: HomeBannerData) {
                item.directToWebPage(this@HomeViewAllRailActivity)
            }
        },
        showViewAll = false
    )

    override fun setupViews() {
        setupTopBar(
            topBar = binding.topBar,
            isLightMode = true,
            titleText = viewModel.categoryName,
            showBackNavigation = true
        )
        binding.setViewModel(viewModel)

        binding.railList.adapter = adapter

        // Refreshing replaces the list, even with an empty or null one. Otherwise a non-empty
        // emission is appended, for example 5 shown plus 3 emitted gives 8.
        viewModel.bannerListLiveData.observe(this, Observer { bannerList ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false

                adapter.submitList(bannerList)
            } else {
                if (!bannerList.isNullOrEmpty()) {
                    adapter.append(bannerList)
                }
            }
        })


        // Set before loadRail so that the first emission takes the replace branch and the
        // indicator is cleared.
        binding.refreshLayout.isRefreshing = true
        viewModel.loadRail(INITIAL_POSITION)
    }

    override fun onIntentExtras(arguments: Bundle?) {
        arguments?.apply {
            // A missing or empty extra leaves the view model's categoryId and categoryName as
            // they were.
            getString("home_view_all_category_item_extras", "").takeIf { it.isNotEmpty() }
                ?.let {
                    // Both categoryId and categoryName are only overwritten when the JSON parses
                    // to a non-null category.
                    Gson().fromJson<HomeBannerCategory>(it, object : TypeToken<HomeBannerCategory>() {}.type)
                        ?.let { category ->
                            viewModel.categoryId = category.categoryId
                            viewModel.categoryName = category.categoryName
                        }
                }
        }
    }

}
