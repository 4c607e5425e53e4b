/*
 * Shows the detail items of one order in a refreshable list, driven by
 * OrderInnerDetailsActivityViewModel. onIntentExtras copies the order id and return flag into the
 * view model. setupViews wires the adapter and observers and ends by calling fetchDetails. Each
 * detail result sets the top bar title and either fills the list or shows the empty layout with
 * the view model's error message. Download links in the list are opened by another app.
 */
package com.peltator.cuckoo.ui.activity.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.ui.viewmodel.OrderInnerDetailsActivityViewModel
import app.adapter.OrderInnerDetailAdapter
import app.binding.OrderInnerDetailsBaseBinding
import order.injection.OrderInnerDetailsBaseActivity
import order.injection.RefreshListener

class OrderInnerDetailsActivity : OrderInnerDetailsBaseActivity<OrderInnerDetailsBaseBinding>() {

    val viewModel: OrderInnerDetailsActivityViewModel by viewModels()

    val detailsAdapter: OrderInnerDetailAdapter = OrderInnerDetailAdapter(object :
        OrderInnerDetailAdapter.OnDownloadUrlListener {
        // Builds an ACTION_VIEW intent from the raw link, so whatever app handles that URI opens
        // it.
        override fun onDownloadClick(urlLink: String) {
            Intent(Intent.ACTION_VIEW)
                .apply { data = Uri.parse(urlLink) }
                .let { startActivity(it) }
        }
    })

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.apply {
            // A missing id becomes an empty string and a missing flag becomes false. A null bundle
            // leaves both view-model fields unchanged.
            viewModel.orderId = getString("order_inner_details_id_extras").orEmpty()
            viewModel.isReturn = getBoolean("order_inner_details_is_service_extras", false)
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        binding.apply {
            refreshLayout.apply {
                setOnRefreshListener(RefreshListener(binding, this@OrderInnerDetailsActivity, 0))
            }
            recyclerView.apply {
                adapter = detailsAdapter
            }
        }
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.orderInnerDetail.observe(this) { data ->
            setupTopBar(binding.topBar, false, data.labelHeader, true)
            detailsAdapter.submitList(data.detailItems)

            // With no items the list is set INVISIBLE, which keeps its layout space, and the empty
            // layout shows errorMessage instead.
            if (data.detailItems.size > 0) {
                binding.recyclerView.setVisible()
                binding.emptyLayout.visibility = View.INVISIBLE
            } else {
                binding.recyclerView.visibility = View.INVISIBLE
                binding.emptyLayout.setVisible()
                binding.emptyMessage.text = viewModel.errorMessage
            }
        }

        // Called last so the loading and detail observers are already registered when results
        // arrive.
        viewModel.fetchDetails()
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
