/*
 * Lists the user's reward point history with pull-to-refresh. loadPointLog always requests page 0
 * and sets isLoadingMore. The next pointLogs emission then replaces the list, or shows the empty
 * state with errorMessage. Emissions that arrive while the flag is false are appended to the
 * adapter instead.
 */
package com.peltator.cuckoo.ui.activity.reward

import android.view.View
import androidx.activity.viewModels
import app.adapter.RewardsPointLogAdapter
import app.cuckoo.inject.BaseActivity
import app.ui.callback.RewardsPointLogCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel
import app.binding.InboxBinding

class RewardsPointLogActivity : BaseActivity<InboxBinding>(R.layout.activity_rewards_point_log) {

    private val viewModel : RewardsPointLogActivityViewModel by viewModels()

    private val pointLogAdapter = RewardsPointLogAdapter()

    override fun setupViews() {
        setLightStatusBar()
        binding.apply {
            setupTopBar(topBar, false, getString(R.string.rewards_point_log_title), true)

            // Hands the view model to the layout's data binding.
            setViewModel(this@RewardsPointLogActivity.viewModel)

            contentList.adapter = pointLogAdapter

            contentSwipe.setOnRefreshListener {
                // A swipe during an ongoing load only dismisses the swipe indicator. Otherwise the
                // swipe indicator is dismissed and loadPointLog shows its own loading view.
                if (viewModel.isLoadingMore) {
                    contentSwipe.isRefreshing = false
                    return@setOnRefreshListener
                }
                contentSwipe.isRefreshing = false
                loadPointLog()
            }
        }
        // isLoadingMore is cleared only here, so if pointLogs never emits after a load, every
        // later swipe just dismisses the indicator. An empty or null emission outside a load
        // changes nothing.
        viewModel.pointLogs.observe(this){ logList ->
            if (viewModel.isLoadingMore) {
                viewModel.isLoadingMore = false
                hideLoading()
                if (logList.size > 0) {
                    binding.contentList.setVisible()
                    binding.emptyLayout.visibility = View.INVISIBLE
                    pointLogAdapter.submitList(logList)
                } else {
                    binding.contentList.visibility = View.INVISIBLE
                    binding.emptyLayout.setVisible()
                    binding.emptyMessage.text = viewModel.errorMessage
                }
            } else if (!logList.isNullOrEmpty()) {
                pointLogAdapter.append(logList)
            }
        }

        loadPointLog()
    }
    fun loadPointLog() {
        showLoading()
        viewModel.run {
            // Set before the request so that the response's emission is treated as a full
            // replacement.
            isLoadingMore = true
            loadingState.value = true
            rewardsRepository.getRewardsPointLog(0, RewardsPointLogCallback(this))
            // Reset as soon as getRewardsPointLog returns, whether or not its callback has
            // delivered data yet; the loading view stays until the observer hides it.
            loadingState.value = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
