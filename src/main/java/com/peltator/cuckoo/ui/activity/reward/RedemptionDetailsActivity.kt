/*
 * Shows the details of one redemption, identified by an id taken from the launching intent's
 * extras. setupViews attaches the observers, drives the loading indicator from isLoading, and then
 * starts the fetch through the repository. Each redemptionDetails emission rebuilds three
 * containers from its upper part, middle list and bottom list, and sets the receive button from
 * whether the item was received. When redeemState turns true, the screen sends a local
 * update_rewards_redeem_list_intent broadcast and disables the receive button.
 */
package com.peltator.cuckoo.ui.activity.reward

import activities.CopyClickListener
import activities.CourierStatusClickListener
import activities.ReceiveClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.cuckoo.inject.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callbacks.RedeemDetailsCallback
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.RedemptionDetailsActivityViewModel
import app.binding.RedemptionDetailsBinding
import app.binding.RewardsRedeemMiddleBinding
import app.binding.RewardsRedeemUpperBindingBase
import app.binding.AbstractLabelGeneralBinding

class RedemptionDetailsActivity : BaseActivity<RedemptionDetailsBinding>(R.layout.activity_redemption_details) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: RedemptionDetailsActivityViewModel by viewModels()

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.apply {
            // A missing extra gives an empty redemptionId. A null bundle leaves it untouched.
            viewModel.redemptionId = getString("rewards_redemption_details_item_id_extras", "")
        }
    }

    override fun setupViews() {

        setupTopBar(binding.topBar, true)

        //observe
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.redemptionDetails.observe(this) {

            // Clearing first means each new emission replaces the rows instead of appending to
            // those from the last one.
            binding.itemsLayout.removeAllViews()
            binding.middleLayout.removeAllViews()
            binding.lowerLayout.removeAllViews()

            // Rows are inflated without a parent and then added by hand, so each one goes into its
            // own container.
            DataBindingUtil.inflate<RewardsRedeemUpperBindingBase>(LayoutInflater.from(this), R.layout.view_redemption_details_item, null, false).apply {
                setRedeemUpperData(it.upperPart)
                binding.itemsLayout.addView(root)
            }

            it.middlePart.forEach { data ->
                DataBindingUtil.inflate<RewardsRedeemMiddleBinding>(LayoutInflater.from(this), R.layout.view_rewards_redeem_middle, null, false).apply {
                    setRewardsRedeemMiddle(data)

                    // Copy wins over the courier link: with both flags set and a non-empty value,
                    // the row offers copy. With is4Copy true but an empty value, control falls to
                    // the next branch, whose own empty check hides the label.
                    if (data.is4Copy && data.value.isNotEmpty()) {
                        titleText.setVisible()
                        titleText.text = getString(R.string.label_click_copy)
                        titleText.setOnClickWithDebounce(CopyClickListener(
                        this@RedemptionDetailsActivity,
                            data))

                    } else if (data.is4OpenNewWebView) {
                        if (data.value.isNotEmpty()) {
                            titleText.setVisible()
                            titleText.text = getString(R.string.label_view_courier_status)
                            titleText.setOnClickWithDebounce(
                                CourierStatusClickListener(
                                    this@RedemptionDetailsActivity,
                                    data
                                ))
                        } else {
                            titleText.setGone()
                        }
                    } else {
                        titleText.setGone()
                    }
                    binding.middleLayout.addView(root)
                }
            }

            it.bottomPart.forEach { data ->
                DataBindingUtil.inflate<AbstractLabelGeneralBinding>(LayoutInflater.from(this), R.layout.view_rewards_redemption_lower_item, null, false).apply {
                    setLabelGeneralData(data)
                    binding.lowerLayout.addView(root)
                }
            }

            // A received item gets a disabled button and no new click listener; only unreceived
            // items get ReceiveClickListener.
            if (it.upperPart.isItemReceived) {
                binding.receiveButton.isEnabled = false
                binding.receiveButton.text = getString(R.string.label_item_received)
            } else {
                binding.receiveButton.isEnabled = true
                binding.receiveButton.text = getString(R.string.label_click_receive)
                binding.receiveButton.setOnClickWithDebounce(ReceiveClickListener(this))
            }
        }

        viewModel.redeemState.observe(this) {
            // After a successful receive, any in-app receiver of this action is told to refresh.
            // The button is disabled at once, before any new details arrive, to block a second
            // receive.
            if (it) {
                val intent = Intent("update_rewards_redeem_list_intent")
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(intent)
                binding.receiveButton.isEnabled = false
            }
        }

        // Set before the request so the loading indicator shows at once through the isLoading
        // observer.
        viewModel.isLoading.value = true
        // This uses the redemptionId from onIntentExtras, which is empty if the extra was missing.
        viewModel.rewardsRepository.getRedeemDetails(RedeemDetailsCallback(viewModel), viewModel.redemptionId)

    }
}
