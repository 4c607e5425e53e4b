/*
 * Shows bills grouped into category tabs, lets the user pick bills, totals the picked ones and
 * submits their ids. setupViews fetches the categories, and the isSuccess observer turns
 * viewModel.categoryList into tabs. Selecting a tab fetches that category's bills, which the
 * billingListLiveData observer loads into listAdapter. The adapter's CartListener then updates the
 * total, the select-all box and the action button. A local broadcast runs the category fetch
 * again, and onDestroy unregisters that receiver.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.lanvafen.core.extension.commaFloatString
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.ui.viewmodel.BillingMainActivityViewModel
import app.adapter.BillingCartHost
import app.binding.MyRewardsBindingBase
import app.ui.billing.BillingMainBaseActivity
import app.ui.billing.CheckedChangeHandler
import app.ui.billing.ClickHandler
import app.ui.callback.BillingMainCallback
import callback.BillingCategoryCallback
import callback.BillingSubmitCallback

class BillingMainActivity :
    BillingMainBaseActivity<MyRewardsBindingBase>() {

    /**
     * Holds the state shared with the repository callbacks: each callback gets this view model and
     * writes its results into the fields and LiveData observed below.
     */
    private val viewModel by viewModels<BillingMainActivityViewModel>()

    /**
     * The listener bodies touch binding and selectAllListener, but they only run after setupViews,
     * so selectAllListener is already initialized even though it is declared later.
     */
    val listAdapter: BillingCartHost = BillingCartHost(object : BillingCartHost.CartListener {

        override fun onSelectionChanged() {
            // Sums the value of the selected items only; for example, picking items of 10 and 5
            // posts 15, which the totalAmountLiveData observer formats into amountView.
            viewModel.totalAmountLiveData.value = listAdapter.selectedItems.sumOf { it.value }
            val items = listAdapter.items
            val selected = listAdapter.selectedItems
            binding.selectAllRadioButton.setOnCheckedChangeListener(null)
            // Checked only when every item is selected; an empty list also counts as all selected,
            // since 0 == 0.
            binding.selectAllRadioButton.isChecked = (items.size == selected.size)
            binding.selectAllRadioButton.setOnCheckedChangeListener(selectAllListener)
            binding.actionButton.isEnabled = (listAdapter.selectedItems.size > 0)
        }

        override fun onItemClick(data: BillingGeneralData) {
            val intent = Intent()
                .setClass(this@BillingMainActivity, BillingDetailsActivity::class.java)
                .putExtras(Bundle().apply { putString("billing_details_id_extras", data.id) })
            startActivity(intent)
        }
    })

    private val selectAllListener = CheckedChangeHandler(this, 1)

    /**
     * Any "update_billing_main_intent" local broadcast refetches the categories, and the isSuccess
     * observer then rebuilds the tabs.
     */
    private val updateReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            viewModel.billingRepository.fetchCategories(BillingMainCallback(viewModel))
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            updateReceiver,
            IntentFilter("update_billing_main_intent")
        )

        binding.apply {
            setupTopBar(
                topBarBinding,
                false,
                getString(R.string.billing_title),
                true
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewModel.selectedPeriod =
                        tab?.tag?.let { it as? String }
                            ?: ""

                    if (viewModel.selectedPeriod.isNotEmpty()) {
                        viewModel.loadingLiveData.value = true
                        viewModel.billingRepository.fetchBillingsByCategory(
                            BillingCategoryCallback(viewModel),
                            viewModel.selectedPeriod
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

            // Attached before any data arrives, and filled later by replaceAll in the
            // billingListLiveData observer.
            contentRecyclerView.adapter = listAdapter

            selectAllRadioButton.setOnCheckedChangeListener(selectAllListener)
            selectAllLayout.setOnClickListener(
                ClickHandler(this, 1)
            )

            actionButton.setOnClickWithDebounce {
                if (listAdapter.selectedItems.size <= 0) {
                    return@setOnClickWithDebounce
                } else {
                    // Copies the selected ids into an ArrayList, in the order of selectedItems,
                    // for submitBillingIds.
                    val billingList = ArrayList(listAdapter.selectedItems.map { it.id })
                    viewModel.loadingLiveData.value = true
                    viewModel.billingRepository.submitBillingIds(
                        billingList,
                        false,
                        BillingSubmitCallback(viewModel)
                    )
                }
            }

            viewModel.loadingLiveData.observe(this@BillingMainActivity) { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            viewModel.totalAmountLiveData.observe(this@BillingMainActivity) { balance ->
                val text = getString(R.string.label_general_price, balance.commaFloatString)
                binding.amountView.text = text
            }

            viewModel.isSuccess.observe(this@BillingMainActivity) { success ->
                if (success == true) {
                    val container = binding.tabLayout
                    // A refetch (the update broadcast) builds the tabs anew.
                    container.removeAllTabs()
                    for (data in viewModel.categoryList) {
                        val tab = container.newTab()
                        // Each tab stores its category id as its tag, and onTabSelected reads that
                        // id back to choose the period to fetch.
                        tab.tag = data.id
                        tab.text = data.label01
                        // In TabLayout, the first tab added to an empty layout becomes selected.
                        // That fires onTabSelected, which loads the first category's bills after
                        // every rebuild.
                        container.addTab(tab)
                    }
                }
            }

            viewModel.billingListLiveData.observe(this@BillingMainActivity) { success ->
                if (success == true) {
                    listAdapter.replaceAll(viewModel.billingList)
                    // Uncheck then check so the select-all listener runs on the new list
                    binding.selectAllRadioButton.isChecked = false
                    binding.selectAllRadioButton.isChecked = true

                    // An empty result hides the list and shows emptyLayout with
                    // viewModel.errorMessage in its place.
                    if (viewModel.billingList.size > 0) {
                        binding.contentRecyclerView.setVisible()
                        binding.emptyLayout.setInvisible()

                    } else {
                        binding.contentRecyclerView.setInvisible()
                        binding.emptyLayout.setVisible()

                        binding.emptyMessageView.text = viewModel.errorMessage
                    }

                }
            }

            // The server's answer to Pay Now (the bills are recorded for payment); OK goes on to
            // the payment methods.
            viewModel.errorLiveData.observe(this@BillingMainActivity) { message ->
                createAlertDialog(title = getString(R.string.label_payment), message = message, positiveAction = {
                    startActivity(Intent().setClass(this@BillingMainActivity, PaymentMainActivity::class.java).putExtras(Bundle()))
                })
            }

            // Initial load. Tabs are built when isSuccess reports success, and billings
            // follow from the tab selection.
            viewModel.billingRepository.fetchCategories(BillingMainCallback(viewModel))
        }
    }

    override fun onDestroy() {
        // Matches the registration in setupViews. Without it, LocalBroadcastManager keeps this
        // receiver, and through it the activity, after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)

        super.onDestroy()
    }
}
