/*
 * Shows the services offered for an appointment as checkable rows and passes the checked ones on
 * to AddApptActivity. The query id comes from the launch extras and is used to request working
 * days. The rows are rebuilt each time the view model's isSuccess emits true. The next button is
 * enabled only while at least one row is checked. A local broadcast receiver, registered in
 * setupViews and unregistered in onDestroy, sets a flag that makes the screen close itself on its
 * next resume.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.callback.ApptServiceCallback
import com.google.gson.Gson
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.ApptServiceActivityViewModel
import app.cuckoo.inject.BaseActivity
import androidx.databinding.DataBindingUtil
import common.ServiceOptionClickListener
import app.binding.ButtonBarBinding
import app.binding.ServiceOptionBinding

class ApptServiceActivity : BaseActivity<ButtonBarBinding>(R.layout.activity_appt_service) {

    val viewModel by viewModels<ApptServiceActivityViewModel>()
    /**
     * Written by the receiver and read in onResume, so the close waits until this screen is in
     * front again instead of happening while another activity is on top.
     */
    private var apptUpdated = false

    // Set when the appointment list was updated, so this screen closes on resume
    private val onUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            apptUpdated = true
        }
    }

    override fun onIntentExtras(bundle: Bundle?) {
        bundle ?: return
        // A missing key gives an empty string. That same value goes to getWorkingDays and is
        // forwarded to AddApptActivity.
        viewModel.serviceQuery = bundle.getString("appt_details_id_extras", "")
    }

    override fun setupViews() {
        setLightStatusBar()
        // Must stay paired with the unregister in onDestroy, or the receiver keeps a reference to
        // this activity after it is destroyed.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onUpdateReceiver, IntentFilter("update_appt_list_intent"))

        val binding = getBinding()
        setupTopBar(binding.topBar, false, getString(R.string.schedule_appt_title), true)

        binding.button.setOnClickWithDebounce {
            // Keeps list order. If the first and third of three items are checked, selected holds
            // those two ids, and Gson turns them into one JSON array string.
            val selected = viewModel.serviceList.filter { it.isChecked }.map { it.id }
            val serviceIds = Gson().toJson(selected)
            val intent =
                Intent().setClass(this@ApptServiceActivity, AddApptActivity::class.java)
            val bundle = Bundle().apply {
                putString("appt_details_id_extras", viewModel.serviceQuery)
                putString("appt_details_service_ids_extras", serviceIds)
            }
            startActivity(intent.putExtras(bundle))
        }

        viewModel.apply {
            isLoading.observe(this@ApptServiceActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            isSuccess.observe(this@ApptServiceActivity) {
                // A false emission is ignored, so the rows already shown stay as they are.
                if (!it) return@observe

                // Clearing first keeps repeated success emissions from adding a second copy of
                // every row.
                getBinding().buttonBarMainLayout.removeAllViews()
                viewModel.serviceList.forEach { s ->
                    val layoutInflater = LayoutInflater.from(this@ApptServiceActivity)
                    val itemBinding = DataBindingUtil.inflate<ServiceOptionBinding>(layoutInflater, R.layout.view_appt_service_item, getBinding().buttonBarMainLayout, false)
                    itemBinding.setGeneralData(s)
                    // A row that cannot be checked is disabled and covered by the overlay view.
                    // Its model flag is forced to false so it can never reach the selected ids or
                    // enable the button, even if the data arrived checked.
                    if (s.isCheckable) {
                        itemBinding.apptServiceTrb.isEnabled = true
                        itemBinding.apptServiceTrb.isChecked = s.isChecked
                        itemBinding.apptServiceDisableTrbView.visibility = View.INVISIBLE
                    } else {
                        itemBinding.apptServiceTrb.isEnabled = false
                        itemBinding.apptServiceTrb.isChecked = false
                        itemBinding.apptServiceDisableTrbView.setVisible()
                        s.isChecked = false
                    }
                    // The listener gets the item and this activity.
                    itemBinding.apptServiceTrb.setOnClickListener(
                        ServiceOptionClickListener(
                            s,
                            0,
                            this@ApptServiceActivity
                        )
                    )
                    getBinding().buttonBarMainLayout.addView(itemBinding.root)
                }
                // Runs after all rows exist, so items that arrive already checked enable the
                // button at once. An empty list leaves it disabled.
                updateNextButton()
            }
        }
        // Setting this first shows the loading indicator through the observer above before the
        // request starts.
        viewModel.isLoading.value = true
        viewModel.apptRepository.getWorkingDays(
            ApptServiceCallback(viewModel),
            viewModel.serviceQuery
        )
    }

    fun updateNextButton() {
        // Returns false for an empty list, which disables the button.
        val isServiceChecked = viewModel.serviceList.any { it.isChecked }
        getBinding().button.isEnabled = isServiceChecked
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onUpdateReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (apptUpdated) {
            onBackPressed()
        }
    }

}
