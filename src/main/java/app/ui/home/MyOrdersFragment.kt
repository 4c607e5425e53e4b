/*
 * Shows a refreshable list of orders for one status category, which is read from the fragment
 * arguments into the view model. onViewReady binds the view model, attaches the adapter, observes
 * the orders and starts the first fetch at 0 with the refresh indicator on, so the first result
 * replaces the list. While no refresh is in progress, later non-empty results are appended to the
 * adapter. Tapping an order opens the order details screen with that order's id.
 */
package app.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.adapter.OrderAdapter
import app.binding.MyOrdersBindingBase
import app.cuckoo.inject.ActivityAwareFragment
import app.cuckoo.inject.IntentFactory
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.OrderData
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity
import com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel

class MyOrdersFragment : ActivityAwareFragment(R.layout.fragment_my_orders) {
    private val binding by fragmentViewBinding({ DataBindingUtil.bind<MyOrdersBindingBase>(it) })
    private val viewModel: MyOrdersFragmentViewModel by viewModels()

    /**
     * Each tap passes only the tapped order's id in the extras bundle.
     */
    private val ordersAdapter =
        OrderAdapter(object : OrderAdapter.OnOrderClickListener {
            override fun onOrderClick(data: OrderData) {
                baseActivity.startActivity(
                    IntentFactory.create(baseActivity, OrderDetailsActivity::class.java)
                        .putExtras(
                            Bundle().apply {
                                putString("order_details_id_extras", data.id)
                            },
                        ),
                )
            }
        })

    override fun onArgumentsReady(arguments: Bundle?) {
        arguments?.let {
            // A missing category extra sets the status to an empty string, while null arguments
            // leave the status unchanged.
            viewModel.orderStatus = it.getString("my_orders_category_extras", "")
        }
    }

    override fun onViewReady() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.ordersList.adapter = ordersAdapter

        // When refreshLayout is refreshing, the result replaces the list. Otherwise non-empty results
        // are appended and empty ones are ignored.
        viewModel.orders.observe(viewLifecycleOwner) { list ->
            if (binding.refreshLayout.isRefreshing) {
                // Clearing the flag first sends every later emission down the append path until a
                // refresh is started again.
                binding.refreshLayout.isRefreshing = false
                if (list.size > 0) {
                    binding.ordersList.setVisible()
                    binding.emptyContainer.setInvisible()
                    ordersAdapter.submitList(list)
                } else {
                    binding.ordersList.setInvisible()
                    binding.emptyContainer.setVisible()
                    // An empty result during a refresh shows the view model's error message in
                    // place of the list.
                    binding.emptyMessageView.setText(viewModel.ordersErrorMessage)
                }
            } else if (list.isNullOrEmpty().not()) {
                ordersAdapter.append(list)
            }
        }

        // The indicator is set before fetching so that the first emission replaces the list
        // instead of being appended.
        binding.refreshLayout.isRefreshing = true
        viewModel.fetchOrders(0)
    }

    companion object
}
