/*
 * Shows one order's details: its status icon, a top bar with back and more actions, a horizontal
 * row of status steps joined by colored lines, and grouped label sections. onIntentExtras stores
 * the order id in the view model, and setupViews checks it at the end, so the id must be set
 * before setupViews runs. setupViews registers observers first and only then requests the details.
 * Each orderDetail emission rebuilds both content containers and then reveals the bottom button,
 * which opens an OrderExtraOptionsSheet.
 */
package com.peltator.cuckoo.ui.activity.order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import order.injection.OrderDetailsBaseActivity
import app.ui.callback.LoadOrderDetailsAction
import com.bumptech.glide.Glide
import com.lanvafen.core.context.getScreenWidth
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.ui.viewmodel.OrderDetailsActivityViewModel
import app.cuckoo.inject.OrderActionClick
import app.cuckoo.inject.OrderDetailsBackClick
import com.peltator.cuckoo.R
import app.binding.AbstractLabelBinding
import app.binding.AbstractOrderDetailStatusBinding
import app.binding.EmptyStateBinding
import app.binding.OrderDetailsBinding
import app.ui.home.OrderExtraOptionsSheet

class OrderDetailsActivity : OrderDetailsBaseActivity<OrderDetailsBinding>() {

    val viewModel by viewModels<OrderDetailsActivityViewModel>()

    override fun onIntentExtras(extras: Bundle?) {
        // With null extras orderId keeps the view model's value; a missing key yields an empty
        // string, which later skips the request.
        extras?.let { bundle ->
            viewModel.orderId = bundle.getString("order_details_id_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        // The sheet can only be opened once the button is made visible after details render.
        binding.orderDetailBottomButtonMb.setOnClickWithDebounce {
            val sheet = OrderExtraOptionsSheet()
            sheet.show(supportFragmentManager, sheet.tag)
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.orderDetail.observe(this) { orderDetail ->
            Glide.with(this)
                .load(orderDetail.imgUrl)
                .into(binding.orderDetailsStatusIcon)

            val topBarView = binding.topBar
            val title = orderDetail.header01
            // The right icon's click handler wraps an OrderDetailsAction bound to this activity.
            val onRightClick = OrderActionClick(OrderDetailsAction(this))
            topBarView.leftImage.setVisible()
            topBarView.leftImage.setOnClickWithDebounce(OrderDetailsBackClick(this))
            topBarView.rightImage.setVisible()
            topBarView.rightImage.setImageDrawable(loadDrawable(R.drawable.ic_order_more))
            topBarView.rightImage.setOnClickWithDebounce(onRightClick)
            setupTopBar(topBarView, false, title, true)

            val detailStatus = orderDetail.saleOrderStatusList
            // Clearing first keeps repeated emissions from stacking duplicate steps.
            binding.orderDetailsStatusContentLl.removeAllViews()
            // Each status step takes a fixed share of the screen width
            val itemWidth = (getScreenWidth(this) / 4.5).toInt()
            detailStatus.forEachIndexed { index, orderStatus ->
                val item = DataBindingUtil.inflate<AbstractOrderDetailStatusBinding>(LayoutInflater.from(this), R.layout.view_order_detail_status, null, false)
                item.rootLayout.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                item.titleText.text = orderStatus.label01
                Glide.with(this)
                    .load(orderStatus.imgUrl)
                    .into(item.statusImage)

                // The first and last steps hide their outer connecting line
                if (index == 0) {
                    item.leftView.visibility = View.INVISIBLE
                    item.rightView.setVisible()
                } else if (index == detailStatus.size - 1) {
                    item.leftView.setVisible()
                    item.rightView.visibility = View.INVISIBLE
                } else {
                    item.leftView.setVisible()
                    item.rightView.setVisible()
                }

                if (index != 0) {
                    // The left line takes the previous step's nextLineColor, so both halves of the
                    // line between two steps share one color.
                    val previousOrderStatus = detailStatus[index - 1]
                    if (previousOrderStatus.nextLineColor.isNotEmpty())
                        item.leftView.setBackgroundColor(Color.parseColor(previousOrderStatus.nextLineColor))
                }
                // Empty color strings keep the layout defaults; a non-empty malformed string makes
                // Color.parseColor throw IllegalArgumentException.
                if (orderStatus.fontColor.isNotEmpty()) item.titleText.setTextColor(Color.parseColor(orderStatus.fontColor))
                if (orderStatus.nextLineColor.isNotEmpty()) item.rightView.setBackgroundColor(Color.parseColor(orderStatus.nextLineColor))
                binding.orderDetailsStatusContentLl.addView(item.root)
            }

            val mainList = orderDetail.detailItemList
            // Cleared for the same reason as the status row, so sections are never duplicated.
            binding.orderDetailsSubContentLl.removeAllViews()
            mainList.forEach { mainItem ->
                val mainContent = DataBindingUtil.inflate<EmptyStateBinding>(LayoutInflater.from(this), R.layout.view_order_detail_main, null, false)

                // An empty section title hides its header view instead of showing a blank line.
                if (mainItem.labelTitle.isEmpty()) {
                    mainContent.messageView.setGone()
                } else {
                    mainContent.messageView.setVisible()
                    mainContent.messageView.text = mainItem.labelTitle
                }

                mainItem.labelDetail.forEach { orderSubDataDetail ->
                    val item = DataBindingUtil.inflate<AbstractLabelBinding>(LayoutInflater.from(this), R.layout.view_order_detail_sub, null, false)
                    // Each label row gets its data through the binding variable, not by setting
                    // views here.
                    item.setLabelGeneral(orderSubDataDetail)
                    mainContent.rootContainer.addView(item.root)
                }

                binding.orderDetailsSubContentLl.addView(mainContent.root)
            }
            binding.orderDetailBottomButtonMb.setVisible()
        }

        // With an empty id no request is sent and the screen stays without details; the loading
        // flag is raised first so the spinner shows while waiting.
        if (viewModel.orderId.isNotEmpty()) {
            viewModel.isLoading.value = true
            viewModel.orderRepository.getOrderDetail(LoadOrderDetailsAction(viewModel), viewModel.orderId)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
