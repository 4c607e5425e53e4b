/*
 * Shows the notification inbox, opens a detail screen for a tapped item, and offers an edit mode
 * in which items are selected and sent to the repository in one update. Control starts in
 * onViewReady. It registers a local broadcast receiver, wires the top-bar toggle, the select bar,
 * the buttons and swipe refresh, observes notificationsLiveData and starts the first load. The
 * observer reads and clears the view model's isFetching flag. While the flag is set, an emission
 * replaces the list; otherwise it is appended. The receiver is registered in onViewReady and
 * unregistered in onDestroy.
 */
package app.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.NotificationAdapter
import app.binding.MainInboxBinding
import app.ui.callback.MainInboxRefreshCallback
import app.ui.callback.MainInboxReloadCallback
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.utility.runDelayedOnMainHandler
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class NotificationInboxFragment : Hilt_MainInboxFragment() {

    /**
     * The view model is created in this fragment's own ViewModelStore with its default factory, so
     * it is scoped to the fragment, not the activity.
     */
    private val storeOwner by lazy { this }

    private val viewModel by createViewModelLazy(
        MainInboxFragmentViewModel::class,
        { storeOwner.viewModelStore },
        { storeOwner.defaultViewModelProviderFactory }
    )

    /**
     * Callbacks the adapter raises for select-all changes, row taps and delete taps.
     */
    val adapter = NotificationAdapter(object : NotificationAdapter.Listener {

        override fun onSelectAllChanged(isSelected: Boolean) {
            // Keeps the select-all radio button in step when the adapter reports that all items
            // became selected or deselected.
            binding.filterRadioButton.isChecked = isSelected
        }

        override fun onItemClicked(item: NotificationData) {
            baseActivity.apply {
                // The detail screen receives only the notification id, under the
                // "notification_id_extras" key.
                val intent = Intent().setClass(this, NewsDetailsActivity::class.java)
                val bundle = Bundle().apply {
                    putString("notification_id_extras", item.id)
                }
                startActivity(intent.putExtras(bundle))
            }
        }

        override fun onDeleteClicked(item: NotificationData) {
            // Nothing is sent until the user confirms. The positive action shows progress and
            // updates this one notification with false and a MainInboxRefreshCallback built on the
            // view model.
            baseActivity.createAlertDialog(title = "",
                    message = getString(R.string.notification_delete_prompt),
                    positiveText = getString(R.string.label_yes),
                    positiveAction = {
                        showProgressIfVisible()
                        with(viewModel) {
                            inboxRepository.updateNotification(item.id, false, MainInboxRefreshCallback(this))
                        }
                    },
                    negativeText = getString(com.lanvafen.core.R.string.label_cancel))
        }
    })

    /**
     * Any "update_inbox_list_intent" local broadcast triggers a full reload with the progress
     * indicator.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showProgressIfVisible()
            viewModel.loadNotifications()
        }
    }

    /**
     * The binding is created from the fragment's view through InboxBindingFactory.
     */
    private val binding by fragmentViewBinding(InboxBindingFactory)

    object InboxBindingFactory : (View) -> MainInboxBinding {
        // Binds the existing view with DataBindingUtil; the !! throws if the view's layout has no
        // data binding.
        override fun invoke(view: View) = DataBindingUtil.bind<MainInboxBinding>(view)!!
    }

    /**
     * Called once the view exists. The receiver registered here is unregistered only in onDestroy.
     */
    override fun onViewReady() {
        // register for update inbox
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(receiver, IntentFilter("update_inbox_list_intent"))

        // set binding and view model
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // setup adapter
        binding.inboxRecyclerView.adapter = adapter

        // setup ui components
        runDelayedOnMainHandler(10) {
            // The short delay lets the bar be measured first. Shifting it down by its own height
            // (for example 120 px gives translationY 120) and hiding it is the start state that
            // setSelectBarVisible(true) animates back to 0.
            binding.filterLayout.apply {
                translationY = height.toFloat()
                setGone()
            }
        }
        baseActivity.setupTopBar(binding.includedTopBar, true, getString(R.string.inbox_list_title), true)
        binding.includedTopBar.rightImage.setVisible()
        binding.includedTopBar.rightImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_inbox_edit))
        binding.includedTopBar.rightImage.imageTintList = ColorStateList.valueOf(baseActivity.loadColor(com.lanvafen.core.R.color.white))
        // Toggles edit mode. Leaving it clears the select-all button, the adapter flag and every
        // item's selection, then restores the bar and icon. Entering it swaps to the close icon
        // and slides the bar in. Both branches end with a full redraw so rows show the new mode.
        binding.includedTopBar.rightImage.setOnClickWithDebounce {
            if (adapter.editMode) {
                binding.filterRadioButton.isChecked = false
                adapter.allSelected = false
                adapter.items.forEach {
                    it.isEditSelected = false
                }
                adapter.notifyDataSetChanged()
                resetSelectMode()
            } else {
                binding.includedTopBar.rightImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_inbox_close))
                binding.includedTopBar.rightImage.imageTintList = ColorStateList.valueOf(baseActivity.loadColor(com.lanvafen.core.R.color.white))
                setSelectBarVisible(true)
                adapter.editMode = true
            }
            adapter.notifyDataSetChanged()
        }

        // Applies the flag true to every selected notification.
        binding.retryButton.setOnClickWithDebounce {
            handleSelectedNotifications(true)
        }
        // Applies the flag false to every selected notification.
        binding.markAllButton.setOnClickWithDebounce {
            handleSelectedNotifications(false)
        }
        // Select-all copies the button's new checked state onto the adapter and onto each item.
        binding.filterRadioButton.setOnClickListener {
            val isChecked = binding.filterRadioButton.isChecked
            adapter.allSelected = isChecked
            adapter.items.forEach {
                it.isEditSelected = isChecked
            }
            adapter.notifyDataSetChanged()
        }
        binding.inboxSwipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once because the progress indicator takes its place
            // during the reload.
            binding.inboxSwipeRefresh.isRefreshing = false
            showProgressIfVisible()
            viewModel.loadNotifications()
        }
        // setup view model
        with(viewModel) {
            notificationsLiveData.observe(viewLifecycleOwner) { list ->
                // a fresh load replaces the list, later results are appended
                if (isFetching) {
                    // Clearing the flag here makes any later emission append instead of replace.
                    isFetching = false
                    hideProgressIfVisible()
                    // A non-empty result shows the list and enables select-all. INVISIBLE keeps
                    // the empty-state layout's space instead of removing it.
                    if (list.size > 0) {
                        binding.inboxRecyclerView.setVisible()
                        binding.emptyStateLayout.visibility = View.INVISIBLE
                        binding.filterRadioButton.isEnabled = true
                        binding.filterRadioButton.isClickable = true
                        binding.filterRadioButton.buttonTintList = ColorStateList.valueOf(baseActivity.loadColor(R.color.cuckcoo_500))
                        binding.inboxTitleText.setTextColor(baseActivity.loadColor(com.lanvafen.core.R.color.black))
                        adapter.submitList(list)
                    } else {
                        // An empty result shows the empty state with the view model's errorMessage
                        // and disables and greys out select-all and the title.
                        binding.inboxRecyclerView.visibility = View.INVISIBLE
                        binding.emptyStateLayout.setVisible()
                        binding.emptyStateText.text = errorMessage
                        binding.filterRadioButton.isEnabled = false
                        binding.filterRadioButton.isClickable = false
                        binding.filterRadioButton.buttonTintList = ColorStateList.valueOf(baseActivity.loadColor(com.lanvafen.core.R.color.gray_500))
                        binding.inboxTitleText.setTextColor(baseActivity.loadColor(com.lanvafen.core.R.color.gray_500))
                    }
                    // Every fresh load, empty or not, sends "update_main_home_intent" so another
                    // screen can refresh.
                    val intent = Intent("update_main_home_intent")
                    LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intent)
                } else {
                    // Null or empty follow-up emissions are ignored.
                    if (!list.isNullOrEmpty()) {
                        adapter.append(list)
                    }
                }
            }
        }
        // First load when the view is ready.
        showProgressIfVisible()
        viewModel.loadNotifications()
    }

    /**
     * Collects the ids of selected items in adapter order. With none selected it only shows a
     * dialog and stays in edit mode. Otherwise it sends one batch update with the flag and a
     * reload callback, then leaves edit mode.
     */
    private fun handleSelectedNotifications(isRead: Boolean) {
        val selectedList = adapter.items.filter { it.isEditSelected }.map { it.id }.toCollection(ArrayList())
        if (selectedList.isNotEmpty()) {
            showProgressIfVisible()
            with(viewModel) {
                inboxRepository.updateNotifications(selectedList, isRead, MainInboxReloadCallback(viewModel))
            }
            resetSelectMode()
        } else {
            baseActivity.createAlertDialog(title = "", message = getString(R.string.notification_no_notification_selected))
        }
    }

    /**
     * Restores the edit icon, slides the select bar out and turns edit mode off. It does not
     * notify the adapter itself.
     */
    fun resetSelectMode() {
        binding.includedTopBar.rightImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_inbox_edit))
        binding.includedTopBar.rightImage.imageTintList = ColorStateList.valueOf(baseActivity.loadColor(com.lanvafen.core.R.color.white))
        setSelectBarVisible(false)
        adapter.editMode = false
    }

    /**
     * Slides the bar over 200 ms. When showing, it becomes visible at animation start so it is
     * seen while rising. When hiding, it becomes gone only at the end so it stays visible while
     * sliding down by its height.
     */
    private fun setSelectBarVisible(isVisible: Boolean) {
        val selectBar: View = binding.filterLayout
        if (isVisible) {
            selectBar
                    .animate()
                    .translationY(0f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            selectBar.setVisible()
                        }
                    })
        } else {
            selectBar.animate()
                    .translationY(selectBar.height.toFloat())
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            selectBar.setGone()
                        }
                    })
        }
    }

    /**
     * Pairs with the registration in onViewReady so the receiver does not outlive the fragment.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(receiver)
        super.onDestroy()
    }
}
