package com.peltator.cuckoo.ui.activity.reward

import activities.CopyClickListener
import activities.CourierStatusClickListener
import activities.ReceiveClickListener
import activities.RedeemBaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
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
import databinding.RewardsRedemptionLowerItemBinding

class RedemptionDetailsActivity : RedeemBaseActivity<RedemptionDetailsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: RedemptionDetailsActivityViewModel by viewModels()

    override fun onArgumentsReady(bundle: Bundle?) {
        bundle?.apply {
            // A missing extra gives an empty orderId. A null bundle leaves orderId untouched.
            viewModel.orderId = getString("rewards_redemption_details_item_id_extras", "")
        }
    }

    override fun onViewReady() {

        setupTopBar(binding.topBarView, true)

        //observe
        viewModel.loadingState.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.redeemDetails.observe(this) {

            // Each emission rebuilds all three sections. Clearing first stops rows from an earlier
            // emission piling up.
            binding.itemsLayout.removeAllViews()
            binding.middleLayout.removeAllViews()
            binding.lowerLayout.removeAllViews()

            RewardsRedeemUpperBindingBase.inflate(LayoutInflater.from(this)).apply {
                redeemUpperData = it.upperPart
                binding.itemsLayout.addView(root)
            }

            it.middlePart.forEach { data ->
                RewardsRedeemMiddleBinding.inflate(LayoutInflater.from(this)).apply {
                    rewardsRedeemMiddle = data

                    // The extra text gets a copy action only for copy rows with a non-empty value.
                    // Web-view rows with a value get a courier-status action. Every other row
                    // hides the extra text.
                    if (data.is4Copy() && data.value.isNotEmpty()) {
                        redeemMiddleExtraMtv.setVisible()
                        redeemMiddleExtraMtv.text = getString(R.string.label_click_copy)
                        redeemMiddleExtraMtv.setOnClickWithDebounce(CopyClickListener(
                        this@RedemptionDetailsActivity,
                            data))

                    } else if (data.is4OpenNewWebView()) {
                        if (data.value.isNotEmpty()) {
                            redeemMiddleExtraMtv.setVisible()
                            redeemMiddleExtraMtv.text = getString(R.string.label_view_courier_status)
                            redeemMiddleExtraMtv.setOnClickWithDebounce(
                                CourierStatusClickListener(
                                    this@RedemptionDetailsActivity,
                                    data
                                ))
                        } else {
                            redeemMiddleExtraMtv.setGone()
                        }
                    } else {
                        redeemMiddleExtraMtv.setGone()
                    }
                    binding.middleLayout.addView(root)
                }
            }

            it.bottomPart.forEach { data ->
                RewardsRedemptionLowerItemBinding.inflate(LayoutInflater.from(this)).apply {
                    labelGeneralData = data
                    binding.lowerLayout.addView(root)
                }
            }

            // The click listener is attached only in the not-received branch. A received item
            // shows a disabled button with no new handler.
            if (it.upperPart.isItemReceived()) {
                binding.redemptionDetailsReceiveMb.isEnabled = false
                binding.redemptionDetailsReceiveMb.text = getString(R.string.label_item_received)
            } else {
                binding.redemptionDetailsReceiveMb.isEnabled = true
                binding.redemptionDetailsReceiveMb.text = getString(R.string.label_click_receive)
                binding.redemptionDetailsReceiveMb.setOnClickWithDebounce(ReceiveClickListener(this))
            }
        }

        viewModel.redeemState.observe(this) {
            if (it) {
                // Any list listening for "update_rewards_redeem_list_intent" can refresh. The
                // broadcast stays inside the app's process.
                val intent = Intent("update_rewards_redeem_list_intent")
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(intent)
                // The button is disabled after a successful receive to block a second tap. Its
                // label stays as it is until the details emit again.
                binding.redemptionDetailsReceiveMb.isEnabled = false
            }
        }

        viewModel.loadingState.i(true)
        // This uses the orderId from onArgumentsReady, which is empty if the extra was missing.
        viewModel.repository.getRedeemDetails(RedeemDetailsCallback(viewModel), viewModel.orderId)

    }
}
