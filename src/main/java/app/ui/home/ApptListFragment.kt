/*
 * Shows one page of the appointment list, either upcoming or completed as chosen by isFirstPage,
 * in a RecyclerView with pull-to-refresh, and sends row taps to the matching appointment screen.
 * Every reload goes through refreshList: pull-to-refresh, the delayed first load, a local
 * broadcast, or a flag checked in onResume. refreshList marks the view model as loading more and
 * requests the list of type "next" or "completed" from apptRepository. The observer of
 * apptListLiveData then either replaces the list or appends a batch, keeping one row with id "-1"
 * at the end.
 */
package app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.ApptListAdapter
import app.binding.ApptListBinding
import app.cuckoo.inject.BaseActivity
import app.cuckoo.inject.IntentFactory
import app.ui.callback.ApptListCallback
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.utility.runDelayedOnMainHandler
import com.peltator.cuckoo.network.model.ApptGeneralData
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.activity.appt.ApptDetailsActivity
import com.peltator.cuckoo.ui.activity.appt.ApptNotAvailableDetailsActivity
import com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel

class ApptListFragment : Hilt_ApptListFragment() {

    val binding by fragmentViewBinding({ DataBindingUtil.bind<ApptListBinding>(it) })
    val viewModel: ApptListFragmentViewModel by viewModels()
    /**
     * Row taps open the appointment through openAppointment with the row's id and detailPage2Go;
     * the add action starts ChatActivity with an empty extras bundle.
     */
    val adapter = ApptListAdapter(object : ApptListAdapter.Listener {
        override fun onItemClicked(data: ApptGeneralData) {
            baseActivity.openAppointment(data.id, data.detailPage2Go)
        }

        override fun onAddClicked() {
            IntentFactory.create(baseActivity, ChatActivity::class.java)
                .putExtras(Bundle())
                .apply { baseActivity.startActivity(this) }
        }
    })

    companion object

    /**
     * Set by refreshReceiver when a broadcast asks for a later reload; onResume clears it and
     * reloads once.
     */
    var needsRefresh = false

    /**
     * Reads isFirstPage from "appt_list_new_extras"; a bundle without that key gives false (the
     * completed list), and a null bundle leaves the view model's value unchanged.
     */
    override fun onArgumentsReady(bundle: Bundle?) {
        if (bundle != null) {
            viewModel.isFirstPage = bundle.getBoolean("appt_list_new_extras")
        }
    }

    override fun onViewReady() {
        // Registered here and unregistered in onDestroy; the receiver only hears the local action
        // "update_appt_list_intent".
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            refreshReceiver,
            IntentFilter("update_appt_list_intent")
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            refreshList()
        }

        viewModel.apptListLiveData.observe(viewLifecycleOwner) {

            // only the list shown on the parent's current page triggers the tab hook
            val tabPos =
                (parentFragment as? MainApptFragment)?.binding?.mainApptVp?.currentItem ?: 0
            // Example: the completed-list fragment (isFirstPage false) calls refreshSelectedTab
            // only while the pager shows item 1; without a MainApptFragment parent tabPos falls
            // back to 0, and the call then finds no parent to update.
            if (tabPos == if (viewModel.isFirstPage) 0 else 1) {
                refreshSelectedTab()
            }
            // isLoadingMore is set by refreshList, so this branch handles a reload and clears the
            // flag. A non-empty result replaces the adapter's list and gets a trailing "-1" row,
            // while an empty one hides the list and shows viewModel.errorMessage.
            if (viewModel.isLoadingMore) {
                viewModel.isLoadingMore = false
                if (it.size > 0) {
                    binding.recyclerView.setVisible()
                    binding.emptyContainer.visibility = View.INVISIBLE
                    it.add(ApptGeneralData("-1", "", "", "", "", "", "", ""))
                    adapter.submitList(it)
                } else {
                    binding.recyclerView.visibility = View.INVISIBLE
                    binding.emptyContainer.setVisible()
                    binding.emptyMessageView.text = viewModel.errorMessage
                }
            } else {
                // Otherwise the batch is appended; a null or empty batch changes nothing.
                if (!it.isNullOrEmpty()) {
                    // Example: the adapter holds 5 rows, the last being the "-1" row added with
                    // the earlier batch. Index 4 is removed, then a batch of 3 plus its own "-1"
                    // row is appended, giving 8 rows with a single trailing "-1".
                    val previousSize = adapter.items.size
                    val previousLastIndex = adapter.items.size - 1
                    it.add(ApptGeneralData("-1", "", "", "", "", "", "", ""))
                    if (previousSize > 0) {
                        if (previousLastIndex >= 0) {
                            adapter.items.removeAt(previousLastIndex)
                            adapter.notifyItemRemoved(previousLastIndex)
                        }
                    }
                    adapter.append(it)
                }
            }
        }

        // The first load runs 250 ms after the view is ready, on the main handler.
        runDelayedOnMainHandler(250) {
            refreshList()
        }
    }

    /**
     * Each reload sets isLoadingMore, so the next emission replaces the list instead of appending
     * to it. The first page asks for type "next" and the other page for "completed".
     * refreshLiveData is true only while getApptList is being called and is set back to false once
     * it returns.
     */
    fun refreshList() {

        resetState()
        viewModel.apply {
            isLoadingMore = true
            refreshLiveData.value = true
            val type = if (viewModel.isFirstPage) "next" else "completed"
            apptRepository.getApptList(type, 0, ApptListCallback(this))
            refreshLiveData.value = false
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    val refreshReceiver = object : BroadcastReceiver() {
        // A broadcast whose "update_appt_list_refresh_extras" is true only sets needsRefresh, so
        // the reload waits for onResume; any other broadcast, including a null intent, reloads at
        // once.
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent?.getBooleanExtra("update_appt_list_refresh_extras", false) == true) {
                needsRefresh = true
            } else {
                refreshList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(needsRefresh) {
            needsRefresh = false
            refreshList()
        }
    }

    /**
     * A reload starts from here: the pull-to-refresh indicator is put away, the list itself is
     * then replaced by the reload's first page.
     */
    fun resetState() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The list of the page being shown has arrived: the parent's segmented buttons are put on that
     * page.
     */
    fun refreshSelectedTab() {
        (parentFragment as? MainApptFragment)?.binding?.mainApptSbg?.setPosition(if (viewModel.isFirstPage) 0 else 1, false)
    }
}

/**
 * Opens a listed appointment on the page its row names (detailPage2Go, valued like pre-login's
 * appPage2Go): "page02" is the read-only not-available page, "page01" (or any other value) the
 * detail page. Both read the id from appt_details_id_extras.
 */
fun BaseActivity<*>.openAppointment(id: String, detailPage2Go: String) {
    val page = if (detailPage2Go == "page02") ApptNotAvailableDetailsActivity::class.java
    else ApptDetailsActivity::class.java
    startActivity(IntentFactory.create(this, page).putExtras(Bundle().apply { putString("appt_details_id_extras", id) }))
}
