/*
 * Shows billing records for a from/to date pair; the user can select, download or submit them. The
 * two dates live as text in the title and description views, and the view model loads data for
 * them. Its LiveData drives the loading overlay, the top bar and the list. The adapter reports
 * selection changes through a callback, which keeps the select-all button and the action button in
 * step. The action button sends the selected ids to the repository.
 */
package com.peltator.cuckoo.ui.activity.billing

import app.adapter.BillingDetailsViewModel
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.billing.BillingDetailsBaseActivity
import app.ui.billing.CheckedChangeHandler
import app.ui.billing.ClickHandler
import app.ui.billing.DateSetHandler
import app.ui.callback.BillingDetailsCallback
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.BillingDetailListingData
import com.peltator.cuckoo.ui.viewmodel.BillingDetailsActivityViewModel
import app.binding.BillingDetailBinding
import java.util.ArrayList
import java.util.Calendar

class BillingDetailsActivity : BillingDetailsBaseActivity<BillingDetailBinding>() {

    private val viewModel : BillingDetailsActivityViewModel by viewModels()
    val listAdapter: BillingDetailsViewModel =
        BillingDetailsViewModel(this, object : BillingDetailsViewModel.Callback {
            // The listener is detached while the checked state is set here, so the change does not
            // feed back into selectAllListener. It is then reattached.
            override fun onSelectionChanged() {
                binding.apply {
                    billingRadioButton.setOnCheckedChangeListener(null)
                    val checked = listAdapter.items
                    val all = listAdapter.selectedItems
                    // Checked only when the two list sizes match; with an empty list both are
                    // zero, so it shows as checked.
                    billingRadioButton.setChecked(checked.size == all.size)
                    billingRadioButton.setOnCheckedChangeListener(selectAllListener)
                    billingActionMb.setEnabled(listAdapter.selectedItems.isNotEmpty())
                }
            }

            // Hands the item's download URL to any app that handles ACTION_VIEW; if no app does,
            // startActivity throws ActivityNotFoundException.
            override fun onDownloadClick(item: BillingDetailListingData) {
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.downloadUrl)).run {
                    startActivity(this)
                }
            }
        })
    private val selectAllListener = CheckedChangeHandler(this, 0)

    /**
     * Missing keys fall back to an empty id and false, while a null bundle leaves the view model's
     * values untouched.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            viewModel.billingAccountId = getString("billing_details_id_extras", "")
            viewModel.isFromOrder = getBoolean("billing_details_is_from_order_extras", false)
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        binding.apply {
            billingRv.adapter = listAdapter
            billingRadioButton.setOnCheckedChangeListener(selectAllListener)
            // The from and to texts are parsed as dd-MM-yyyy by the picker and passed unchanged to
            // the reload.
            billingTitleMtv.setOnClickWithDebounce { showDatePicker(true) }
            billingDescMtv.setOnClickWithDebounce { showDatePicker(false) }
            billingArrowImg.setOnClickWithDebounce {
                val dateFrom = binding.billingTitleMtv.text.toString()
                val dateTo = binding.billingDescMtv.text.toString()
                viewModel.loadBillingDetails(dateFrom, dateTo)
            }
            billingContainerLl.setOnClickListener(ClickHandler(this, 0))
            // Collects the selected ids in adapter order and sets the loading state before
            // submitting; the callback receives the view model.
            billingActionMb.setOnClickWithDebounce {
                val ids: ArrayList<String> = arrayListOf()
                listAdapter.selectedItems.forEach { ids.add(it.id) }
                viewModel.apply {
                    isLoading.value = true
                    billingRepository.submitBillingIds(ids, true, BillingDetailsCallback(this))
                }
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Only the first emission sets the top bar, bound detail and default dates, so later
        // reloads keep the dates the user picked. Every emission replaces the list and leaves
        // select-all checked.
        viewModel.billingDetailLiveData.observe(this) { showData ->
            if (viewModel.isInitialLoad) {
                viewModel.isInitialLoad = false
                setupTopBar(binding.includedTopBar, false, showData.headerLabel, true)
                binding.setBillingDetail(showData)
                binding.billingTitleMtv.setText(showData.defaultDateFrom)
                binding.billingDescMtv.setText(showData.defaultDateTo)
            }
            listAdapter.submitList(showData.detailListing)
            // Toggle to re-trigger the select-all listener
            binding.billingRadioButton.setChecked(false)
            binding.billingRadioButton.setChecked(true)
        }
        viewModel.messageLiveData.observe(this) { showError(getString(R.string.label_payment), it) }
        // The first load passes empty dates, and the defaults in its result then fill the date
        // fields.
        viewModel.loadBillingDetails("", "")
    }

    companion object {
        /**
         * Opens on the date in the field being edited, or on today if that field is empty or
         * nothing has loaded yet. With isFrom false, the start calendar is replaced by the parsed
         * to date. maxDateFrom becomes the earliest selectable day and maxDateTo the latest, each
         * only when non-empty. Calendar.MONTH is zero-based, as DatePickerDialog expects.
         */
        private fun BillingDetailsActivity.showDatePicker(isFrom: Boolean) {
            val data = viewModel.billingDetailLiveData.value
            var maxStart : Calendar? = null
            var maxEnd : Calendar? = null
            var calendarStart: Calendar = Calendar.getInstance()
            var calendarEnd: Calendar = Calendar.getInstance()
            val dateStart = binding.billingTitleMtv.text.toString()
            val dateEnd = binding.billingDescMtv.text.toString()
            data?.run {
                if (maxDateFrom.isNotEmpty()) {
                    maxStart = DateTimeUtil.parseDate(maxDateFrom, "dd-MM-yyyy")
                }
                if (maxDateTo.isNotEmpty()) {
                    maxEnd = DateTimeUtil.parseDate(maxDateTo, "dd-MM-yyyy")
                }
                if (dateStart.isNotEmpty()) {
                    calendarStart = DateTimeUtil.parseDate(dateStart, "dd-MM-yyyy")
                }
                if (dateEnd.isNotEmpty()) {
                    calendarEnd = DateTimeUtil.parseDate(dateEnd, "dd-MM-yyyy")
                }
            }
            if (!isFrom) {
                // if date is for to, otherwise default flow will work
                calendarStart = calendarEnd
            }
            DatePickerDialog(this,
                DateSetHandler(isFrom, this, 0),
                calendarStart.get(Calendar.YEAR),
                calendarStart.get(Calendar.MONTH),
                calendarStart.get(Calendar.DAY_OF_MONTH)
            ).run {
                maxStart?.run {
                    datePicker.minDate = timeInMillis
                }
                maxEnd?.run {
                    datePicker.maxDate = timeInMillis
                }
                show()
            }
        }
    }
}
