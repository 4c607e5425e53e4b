/*
 * Shows one reward item's details, lets the user pick a quantity, and either adds the item to the
 * rewards cart or goes straight to checkout. Clicks set viewModel.isLoading and start repository
 * calls whose callbacks receive the view model. The activity then reacts only through LiveData
 * observers, which update the bound views, show a snackbar and send refresh broadcasts on success,
 * or open MyCartConfirmActivity when availablePoints cover the cost. A local receiver registered
 * in setupViews and unregistered in onDestroy closes the screen.
 */
package com.peltator.cuckoo.ui.activity.reward

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cuckoo.inject.BaseActivity
import app.ui.billing.ClickHandler
import app.ui.callback.RewardsDataCallback
import app.ui.callback.RewardsDetailsDoneCallback
import app.ui.callback.RewardsTotalPointsCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel
import app.binding.RewardsDetailsBinding
import app.cuckoo.inject.ActivityCallbacks
import kotlin.math.abs

class RewardsDetailsActivity : BaseActivity<RewardsDetailsBinding>(R.layout.activity_rewards_details) {

    val viewModel : RewardsDetailsActivityViewModel by viewModels()

    /**
     * A null bundle leaves rewardsId unchanged, and a missing key gives the empty string.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let { bundleIt ->
            viewModel.rewardsId = bundleIt.getString(
                "rewards_details_item_id_extras",
                ""
            )
        }
    }

    override fun setupViews() {
        // closeReceiver is a property initialized when the activity object is constructed, so it
        // already exists here; onDestroy pairs with this registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            closeReceiver,
            IntentFilter("my_rewards_close_intent")
        )

        setupTopBar(binding.topBarBinding, true, "", true)

        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
        // scrollPercent runs from 0 to 1; an offset of -90 on a range of 200 gives 0.45, which is
        // not below 0.45, so the back icon switches from white to colorText.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollPercent = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            val colorText = ContextCompat.getColor(this, R.color.colorText)
            val white = ContextCompat.getColor(this, R.color.white)
            binding.topBarBinding.leftImage.imageTintList = ColorStateList.valueOf(if (scrollPercent < 0.45) white else colorText)

            // Alpha never drops below 0.8: a scrollPercent of 0.3 gives 0.8, and 0.9 gives 0.9.
            // The same view also shows the selected quantity.
            binding.titleView.alpha = scrollPercent.coerceAtLeast(0.8f)
        })

        // Before the details load, imgUrl is absent and the gallery gets the empty string.
        binding.productImage.setOnClickListener {
            startActivity(
                Intent().setClass(this, GalleryActivity::class.java)
                    .putExtra("gallery_image_url_extras", viewModel.rewardsDetails.value?.imgUrl ?: "")
            )
        }

        binding.topBarBinding.leftImage.setOnClickListener {
            onBackPressed()
        }

        // Quantity down (never below 1) and up (never above the item's maximum).
        binding.imageView.setOnClickListener(ClickHandler(this, 2))
        // The maximum falls back to 0 when details or maxQty are missing, so nothing changes then;
        // qty 3 with maxQty 5 becomes 4, with maxQty 3 it stays 3.
        binding.badgeImageView.setOnClickListener {
            val qty = viewModel.selectedQuantity.value ?: 1
            if (qty < (viewModel.rewardsDetails.value?.maxQty ?: 0)) viewModel.selectedQuantity.value = qty + 1
        }

        binding.actionButton.setOnClickWithDebounce {
            viewModel.run {
                // Inside run, this is the view model, so the callback gets the view model; success
                // is handled by the isSuccess observer below.
                isLoading.value = true
                // Sends the selectedQuantity value as the second argument, or 1 when it is unset. The
                // id falls back to the empty string.
                rewardsRepository.addToRewardsCart(
                    rewardsDetails.value?.id ?: "",
                     selectedQuantity.value ?: 1,
                    apiCallback = RewardsDetailsDoneCallback(this)
                )
            }
        }

        // This only fetches the rewards main info; checkout or the warning happens in the
        // availablePoints observer once that value changes.
        binding.footerButton.setOnClickWithDebounce {
            viewModel.run {
                isLoading.value = true
                rewardsRepository.getRewardsMainInfo(
                    apiCallback = RewardsTotalPointsCallback(this)
                )
            }
        }

        viewModel.isLoading.observe (this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.rewardsDetails.observe(this) {
            binding.setRewardsData(it)
        }

        viewModel.selectedQuantity.observe(this) {
            binding.titleView.text = "$it"
        }

        // Only true does anything. The two local broadcasts let other screens listening for these
        // actions refresh rewards and cart data.
        viewModel.isSuccess.observe(this) {
            if (it) {
                binding.snackBar.apply {
                    duration(3000L)
                    actionClickListener(ActivityCallbacks(this@RewardsDetailsActivity))
                    show()
                }

                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent("my_rewards_update_intent")
                )
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent("my_cart_update_intent").putExtra("my_cart_update_data_extras", "my_cart_update_refresh_action")
                )
            }
        }

        viewModel.availablePoints.observe(this) {
            val rewardList : MutableList<RewardsData> = arrayListOf()
            // The selectedQuantity value becomes the item's qty. If it is null, nothing happens.
            val selectedQty = viewModel.selectedQuantity.value
            viewModel.rewardsDetails.value?.run {
                if (selectedQty == null) return@run
                // This writes into the object held by rewardsDetails without setting the LiveData
                // again, so the rewardsDetails observer does not fire.
                this.qty = selectedQty
                val totalPoints = this.totalPoint
                // Cost is totalPoint times the quantity: 2 × 150 = 300, so 300 available points
                // opens checkout and 299 shows the warning.
                val requiredPoint = this.qty * totalPoints
                val availablePoint = it
                rewardList.add(this)

                // Go to checkout only when the available points cover the selected quantity
                if (requiredPoint <= availablePoint) {
                    startActivity(
                        Intent().setClass(this@RewardsDetailsActivity, MyCartConfirmActivity::class.java).putExtras(
                            bundleOf(
                                "cart_confirm_cart_list_extras" to Gson().toJson(rewardList),
                                "cart_confirm_is_from_cart_list_extras" to false
                            )
                        )
                    )
                } else {
                    createAlertDialog(getString(R.string.label_warning), getString(R.string.label_cart_not_enough_points_warning))
                }
            }
        }

        // This runs after every observer is attached: it resets the quantity to 1 and requests
        // details for rewardsId.
        viewModel.run {
            selectedQuantity.value = 1
            rewardsRepository.getRewardsItemDetail(
                RewardsDataCallback(this), rewardsId
            )
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * It finishes on any broadcast delivered to it; the filter in setupViews limits delivery to
     * the close action.
     */
    private val closeReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }
}
