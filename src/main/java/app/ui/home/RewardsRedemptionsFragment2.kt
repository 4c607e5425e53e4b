package app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.RewardsRedeemAdapter
import app.binding.RewardsRedemptionsBaseBinding
import app.cuckoo.inject.ActivityCallbacks
import app.cuckoo.inject.IntentFactory
import app.ui.callback.RewardsRedemptionsListCallback
import com.google.android.material.chip.Chip
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.extension.dpToPx
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsRedeemData
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.reward.RedemptionDetailsActivity
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel

/**
 * Fragment that lists reward redemptions, filtered by category and status chips built from
 * view-model data, and reloads from the first page on a chip change or a local broadcast.
 */
class RewardsRedemptionsFragment2: Hilt_RewardsRedemptionsFragment() {

    /**
     * Binds the existing inflated view with DataBindingUtil instead of inflating a new layout.
     */
    private val binding by fragmentViewBinding({ DataBindingUtil.bind<RewardsRedemptionsBaseBinding>(it) })
    val viewModel by viewModels<RewardsRedemptionsFragmentViewModel>()
    /**
     * Starts true so the category group's first check-change event skips its own refresh and
     * leaves the first load to the one that follows.
     */
    private var isFirstLoad = true
    @JvmField
    var isAutoRefresh = true
    /**
     * The report action opens the chat screen, and a row tap opens the redemption details screen
     * with the row's id in the extras.
     */
    private val adapter = RewardsRedeemAdapter(object : RewardsRedeemAdapter.RewardsRedeemListener {
        override fun onReportIssue() {
            baseActivity.startActivity(IntentFactory.create(baseActivity, ChatActivity::class.java))
        }

        override fun onRedeemClick(data: RewardsRedeemData) {
            baseActivity.startActivity(IntentFactory.create(baseActivity, RedemptionDetailsActivity::class.java).putExtras(Bundle().apply {
                putString("rewards_redemption_details_item_id_extras", data.id)
            }))
        }
    })

    /**
     * A local broadcast with the update action reloads the list from page 0, whatever the intent
     * carries.
     */
    private val updateReceiver = object :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshList()
        }
    }

    override fun onViewReady() {
        // Registered here and unregistered in onDestroy, so the registration lasts past the view
        // into the fragment's destruction.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            updateReceiver, IntentFilter("update_rewards_redeem_list_intent")
        )
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@RewardsRedemptionsFragment2.viewModel)
            recyclerView.adapter = adapter
            emptyReportButton.setOnClickWithDebounce {
                baseActivity.startActivity(IntentFactory.create(baseActivity, ChatActivity::class.java))
            }
            // Chip ids are set to their list index, so the checked id also serves as the category
            // position.
            categoryGroup.setOnCheckedChangeListener { group, checkedId ->
                this@RewardsRedemptionsFragment2.viewModel.selectedCategoryPosition = checkedId
                // The first check (the default chip, set with the status one) skips the refresh;
                // the load that follows both covers it.
                if (isFirstLoad) isFirstLoad = false else refreshList()
            }
            // Status changes are handled by ActivityCallbacks, which is given this fragment.
            statusGroup.setOnCheckedChangeListener(ActivityCallbacks(this@RewardsRedemptionsFragment2))
        }

        // When the categories arrive, one chip is added per category and per status, each with its
        // index as id. For example, the third category chip gets id 2, and checking it stores 2 as
        // the selected position.
        viewModel.isSuccess.observe(this) { success ->
            if(success) {
                viewModel.rewardsCategoryList.forEachIndexed { index, data ->
                    Chip(baseActivity, null).apply {
                        id = index
                        text = data.label01
                        isClickable = true
                        isCheckable = true
                        isCheckedIconVisible = false
                        chipStrokeWidth = 1.dpToPx().toFloat()
                        setTextAppearanceResource(R.style.CustomChip)
                        setChipBackgroundColorResource(com.lanvafen.core.R.color.white)
                        setChipStrokeColorResource(R.color.selector_chip_stroke_alternative)
                        setTextColor(ContextCompat.getColorStateList(baseActivity, R.color.selector_chip_text_alternative))
                    }.also {
                        binding.categoryGroup.addView(it)
                    }
                }
                viewModel.rewardsStatusList.forEachIndexed { index, data ->
                    Chip(baseActivity, null).apply {
                        id = index
                        text = data.label01
                        isClickable = true
                        isCheckable = true
                        isCheckedIconVisible = false
                        chipStrokeWidth = 1.dpToPx().toFloat()
                        setTextAppearanceResource(R.style.CustomChip)
                        setChipBackgroundColorResource(com.lanvafen.core.R.color.white)
                        setChipStrokeColorResource(R.color.selector_chip_stroke)
                        setTextColor(ContextCompat.getColorStateList(baseActivity, R.color.selector_chip_text))
                    }.also {
                        binding.statusGroup.addView(it)
                    }
                }
                // Checking chip 0 in both groups fires their listeners. The category listener only
                // clears isFirstLoad, and the following refreshList performs the single initial
                // load.
                binding.categoryGroup.check(0)
                binding.statusGroup.check(0)
                refreshList()
            }
        }
        // A visible refresh spinner means a fresh load, so the list is replaced. Otherwise the
        // data is treated as a further page and appended.
        viewModel.redemptions.observe(viewLifecycleOwner) { dataList ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
                if (dataList.size > 0) {
                    binding.run {
                        recyclerView.setVisible()
                        emptyLayout.visibility = View.INVISIBLE
                    }
                    // A placeholder with id "-1" is added as the list's final row, so 10 results
                    // become 11 submitted items.
                    dataList.add(RewardsRedeemData("", "-1", "", "", "", "", "", ""))
                    adapter.submitList(dataList)
                } else {
                    binding.run {
                        recyclerView.visibility = View.INVISIBLE
                        emptyLayout.setVisible()
                        emptyMessage.text = this@RewardsRedemptionsFragment2.viewModel.errorMessage
                    }
                }
            } else {
                // An empty follow-up page changes nothing.
                if(!dataList.isNullOrEmpty()){
                    dataList.add(RewardsRedeemData("", "-1", "", "", "", "", "", ""))
                    // Drop the trailing placeholder item before appending the next page
                    val lastIndex = adapter.items.size - 1
                    adapter.items.removeAt(lastIndex)
                    adapter.notifyItemRemoved(lastIndex)
                    adapter.append(dataList)
                }
            }
        }

        // The spinner is set before requesting categories, so the first redemptions result takes
        // the replace branch. The result returns through the callback that wraps the view model.
        binding.refreshLayout.isRefreshing = true
        viewModel.rewardsRepository.getRewardsCategories(RewardsRedemptionsListCallback(viewModel))
    }

    /**
     * Setting the spinner first routes the next result into the replace branch instead of the
     * append branch.
     */
    fun refreshList() {
        binding.refreshLayout.isRefreshing = true
        // As the pull-to-refresh does: a set loading state gives the list a fresh page-on-scroll listener.
        viewModel.loadingState.value = false
        viewModel.loadRedemptions(0)
    }

    override fun onDestroy() {
        // The receiver is removed before the superclass teardown, so no broadcast reaches
        // refreshList after destruction.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver)
        super.onDestroy()
    }
}
