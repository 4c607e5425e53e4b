/*
 * Shows the user's orders as swipeable tabs, one MyOrdersFragment page per order category.
 * setupViews sets the top bar, observes the view model's loading flag and category list, and then
 * asks the orders repository for categories through a MyOrdersCallback built around the same view
 * model.
 */
package com.peltator.cuckoo.ui.activity.order

import android.os.Bundle
import androidx.activity.viewModels
import order.injection.MyOrdersBaseActivity
import app.ui.callback.MyOrdersCallback
import com.lanvafen.core.view.pager.ViewPagerAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.MyOrdersActivityViewModel
import app.binding.MyOrdersBinding
import app.ui.home.MyOrdersFragment

/**
 * The tab pages are built only when the order categories arrive, and the request is sent at the
 * end of setupViews.
 */
class MyOrdersActivity : MyOrdersBaseActivity<MyOrdersBinding>() {

    private val viewModel by viewModels<MyOrdersActivityViewModel>()

    override fun setupViews() {
        setupTopBar(binding.includedTopBar, true, getString(R.string.my_orders_title), true)

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // Each emission builds a new adapter and replaces the old one, so tabs always match the
        // latest category list.
        viewModel.orderCategories.observe(this) {
            binding.myOrdersVp.apply {
                // One page per order category, titled by its label
                val pagerAdapter = ViewPagerAdapter(this@MyOrdersActivity).apply {
                    for (item in it) {
                        val categoryId = item.id
                        val title = item.label01
                        fragments.add(MyOrdersFragment().apply {
                            arguments = Bundle().also {
                                // Each page learns its category only from this argument key.
                                it.putString("my_orders_category_extras", categoryId)
                            }
                        })
                        // A null label becomes an empty title, so titles stay aligned by index
                        // with fragments.
                        titles.add(title ?: "")
                    }
                }
                // Set to the page count so every category page stays alive while swiping, e.g.
                // four categories give a limit of four.
                offscreenPageLimit = pagerAdapter.fragments.size
                adapter = pagerAdapter
            }
            // Tab titles come from the adapter, so this must follow setting the adapter.
            binding.myOrdersTl.setupWithViewPager(binding.myOrdersVp)
        }

        viewModel.ordersRepository.getOrderCategories(
            MyOrdersCallback(viewModel)
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
