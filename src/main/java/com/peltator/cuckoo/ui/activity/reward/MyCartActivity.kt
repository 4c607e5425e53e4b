/*
 * Shows the rewards cart, lets the user select items and change quantities, and opens
 * MyCartConfirmActivity when the selected points fit the available total. MyCartActivityViewModel
 * holds the cart list, the selected-points sum (quantityLiveData) and the available total
 * (totalLiveData). The adapter's callbacks recompute that sum and push quantity or removal changes
 * to the view model. Loading goes through cartRepository.getRewardsCart with a MyCartListCallback,
 * both at start-up and when a local broadcast asks for a refresh. A receiver registered in
 * setupViews and unregistered in onDestroy can also close the screen. Each cart list emission
 * broadcasts a rewards update.
 */
package com.peltator.cuckoo.ui.activity.reward

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.lanvafen.core.extension.commaNumberString
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import com.peltator.cuckoo.ui.viewmodel.MyCartActivityViewModel
import app.adapter.CartItemAdapter
import app.cuckoo.inject.BaseActivity
import app.binding.MyCartBinding
import app.listener.SelectAllListener
import app.ui.callback.MyCartListCallback
import app.view.SelectAllClickListener

class MyCartActivity : BaseActivity<MyCartBinding>(R.layout.activity_my_cart) {

    val viewModel: MyCartActivityViewModel by viewModels()

    val cartAdapter: CartItemAdapter = CartItemAdapter(object : CartItemAdapter.CartItemListener {
        override fun onItemsUpdated() {
            // Sums qty times totalPoint over the selected items only. For example, 2 × 150 plus 1
            // × 300 gives 600, which feeds the points label and the proceed check.
            var totalPoints = 0
            for (item in cartAdapter.selectedItems) {
                totalPoints += item.qty * item.totalPoint
            }
            viewModel.quantityLiveData.value = totalPoints

            val enabledItems = cartAdapter.getEnabledItems()
            val selectedItems = cartAdapter.selectedItems
            binding.selectAllCheckBox.apply {
                // The listener is detached while isChecked is set here, so this programmatic
                // change does not trigger selectAllListener.
                setOnCheckedChangeListener(null)
                // Checked only when every enabled item is selected. With no enabled and no
                // selected items, both sizes are 0, so the box shows checked.
                isChecked = (enabledItems.size == selectedItems.size)
                setOnCheckedChangeListener(selectAllListener)
            }
        }

        override fun onRemoveClicked(item: RewardsCartSubItem) {
            // Removal only happens after the positive button is pressed. It sets qty to 0 and
            // sends the item through updateCartItem rather than using a separate delete call.
            createAlertDialog(
                title = getString(R.string.label_alert),
                message = getString(R.string.label_cart_remove),
                positiveText = getString(R.string.label_okay),
                positiveAction = {
                    item.qty = 0
                    viewModel.updateCartItem(item)
                },
                negativeText = getString(R.string.label_cancel)
            )
        }

        override fun onItemDetailsClicked(item: RewardsCartSubItem) {
            Intent().setClass(this@MyCartActivity, RewardsDetailsActivity::class.java)
                .putExtras(Bundle().apply {
                    putString("rewards_details_item_id_extras", item.id)
                })
                .let { startActivity(it) }
        }

        override fun onQuantityChanged(item: RewardsCartSubItem) {
            // Each quantity change is sent to the view model right away.
            viewModel.updateCartItem(item)
        }
    })

    /**
     * The same instance is attached in setupViews and reattached in onItemsUpdated, so it must
     * stay in this field.
     */
    val selectAllListener: SelectAllListener = SelectAllListener(this, 1)

    private val cartUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A missing intent or extra becomes an empty string, which matches neither branch and
            // is ignored.
            val stringData = intent?.getStringExtra("my_cart_update_data_extras") ?: ""
            when (stringData) {
                "my_cart_update_refresh_action" -> {
                    // isLoading is raised before the request so the loading observer shows
                    // progress, matching the start-up load.
                    viewModel.isLoading.value = true
                    viewModel.cartRepository.getRewardsCart(MyCartListCallback(viewModel))
                }
                "my_cart_update_close_action" -> {
                    finish()
                }
            }
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        val localBroadcastManager = LocalBroadcastManager.getInstance(this@MyCartActivity)
        val cartUpdateFilter = IntentFilter("my_cart_update_intent")
        // Registered here and unregistered in onDestroy. Both calls must use this same receiver
        // instance.
        localBroadcastManager.registerReceiver(cartUpdateReceiver, cartUpdateFilter)

        binding.apply {
            setupTopBar(topBar, false, getString(R.string.my_cart_title), true)

            cartRecyclerView.apply {
                adapter = cartAdapter
            }
            selectAllCheckBox.apply {
                setOnCheckedChangeListener(selectAllListener)
            }
            selectAllLayout.apply {
                setOnClickListener(SelectAllClickListener(binding, 1))
            }
            myCartProceedMb.setOnClickWithDebounce {
                val selectedItems = cartAdapter.selectedItems
                // Proceeding needs at least one selected item and a points sum no greater than the
                // available total. For example, 600 needed with 500 available shows the
                // not-enough-points alert. Missing LiveData values count as 0.
                if (selectedItems.size > INITIAL_VALUE) {
                    val totalPointRequired = viewModel.quantityLiveData.value ?: INITIAL_VALUE
                    if (totalPointRequired <= (viewModel.totalLiveData.value ?: INITIAL_VALUE)) {
                        Intent().setClass(this@MyCartActivity, MyCartConfirmActivity::class.java)
                            .putExtras(Bundle().apply {
                                // The selected items are passed to the confirm screen as a Gson
                                // JSON string, flagged as coming from the cart list.
                                putString(
                                    "cart_confirm_cart_list_extras",
                                    Gson().toJson(selectedItems)
                                )
                                putBoolean("cart_confirm_is_from_cart_list_extras", true)
                            })
                            .let { startActivity(it) }
                    } else {
                        createAlertDialog(
                            title = getString(R.string.label_warning),
                            message = getString(R.string.label_cart_not_enough_points_warning)
                        )
                    }
                } else {
                    createAlertDialog(
                        title = getString(R.string.label_warning),
                        message = getString(R.string.label_cart_select_warning)
                    )
                }
            }
        }

        viewModel.isLoading.observe(this@MyCartActivity) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.cartItemsLiveData.observe(this@MyCartActivity) { cartItems ->
            if (cartItems.size > INITIAL_VALUE) {
                binding.myCartMainLl.setVisible()
                binding.myCartEmptyLl.visibility = View.INVISIBLE
                cartAdapter.submitItems(cartItems)
            } else {
                binding.myCartMainLl.visibility = View.INVISIBLE
                binding.myCartEmptyLl.setVisible()
                // An empty cart still clears the adapter, so rows from an earlier load are not
                // left behind.
                cartAdapter.submitItems(itemList = arrayListOf())
            }

            // Sent on every cart emission, empty or not, so receivers of the rewards update intent
            // can refresh.
            val cartIntent = Intent("my_rewards_update_intent")
            LocalBroadcastManager.getInstance(this@MyCartActivity).sendBroadcast(cartIntent)
        }

        viewModel.quantityLiveData.observe(this@MyCartActivity) { total ->
            binding.pointsText.text = getString(R.string.label_general_points, total.commaNumberString)
        }
        viewModel.totalLiveData.observe(this@MyCartActivity) { total ->
            binding.totalPointsText.text = getString(R.string.label_general_points, total.commaNumberString)
        }

        // Init value
        viewModel.quantityLiveData.value = INITIAL_VALUE
        // Load the cart
        viewModel.isLoading.value = true
        viewModel.cartRepository.getRewardsCart(MyCartListCallback(viewModel))
    }

    override fun onDestroy() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this@MyCartActivity)
        // Unregistered before super.onDestroy, so broadcasts stop reaching this activity once it
        // is being destroyed.
        localBroadcastManager.unregisterReceiver(cartUpdateReceiver)

        super.onDestroy()
    }

    companion object {

        /**
         * Used as the zero threshold for list sizes and as the fallback when a points LiveData has
         * no value.
         */
        const val INITIAL_VALUE = 0
    }
}
