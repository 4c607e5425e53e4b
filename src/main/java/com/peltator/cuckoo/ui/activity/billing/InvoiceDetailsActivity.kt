/*
 * Shows an invoice's detail listing for a date range the user picks, and lets them open each
 * entry's download link. The view model's invoiceId comes from the intent extras. setupViews wires
 * the views and starts a first load with empty dates, and each result that arrives through
 * invoiceDetailLiveData refreshes the adapter. The two date text views are the shared state:
 * showDatePicker reads them to seed the dialog, and the reload button sends their text to
 * loadInvoiceDetails. The server's default range fills these views only on the first result.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.adapter.InvoiceDetailAdapter
import app.binding.InvoiceDetailBinding
import app.ui.billing.DateSetHandler
import app.ui.billing.InvoiceDetailsBaseActivity
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.network.model.InvoiceDetailData
import com.peltator.cuckoo.network.model.InvoiceDetailListingData
import com.peltator.cuckoo.ui.viewmodel.InvoiceDetailsActivityViewModel
import java.util.Calendar

class InvoiceDetailsActivity : InvoiceDetailsBaseActivity<InvoiceDetailBinding>() {
    public companion object {
        const val DEFAULT_FLAG: Int = 0

        /**
         * Opens a date dialog for the start date (isFromDate true) or the end date. The dialog is
         * positioned on the date currently shown in that text view and bounded by maxDateFrom and
         * maxDateTo when they are present. Before any invoice detail has loaded, none of these
         * values are parsed, so the dialog opens on today with no limits.
         */
        private fun showDatePicker(
            activity: InvoiceDetailsActivity,
            isFromDate: Boolean
        ) {
            val invoiceDetail: InvoiceDetailData? = activity.viewModel.invoiceDetailLiveData.value

            var minDate: Calendar? = null
            var maxDate: Calendar? = null

            // Defaults to today so the dialog still has a date when the text view is empty.
            var fromDate: Calendar = Calendar.getInstance()
            var toDate: Calendar = Calendar.getInstance()

            val fromDateText = activity.binding.titleView.text.toString()
            val toDateText = activity.binding.subtitleView.text.toString()

            if (invoiceDetail != null) {
                // The server's "max" range bounds the picker on both sides
                if (invoiceDetail.maxDateFrom.isNotEmpty()) {
                    minDate = DateTimeUtil.parseDate(invoiceDetail.maxDateFrom, "dd-MM-yyyy")
                }

                if (invoiceDetail.maxDateTo.isNotEmpty()) {
                    maxDate = DateTimeUtil.parseDate(invoiceDetail.maxDateTo, "dd-MM-yyyy")
                }

                if (fromDateText.isNotEmpty()) {
                    fromDate = DateTimeUtil.parseDate(fromDateText, "dd-MM-yyyy")
                }

                if (toDateText.isNotEmpty()) {
                    toDate = DateTimeUtil.parseDate(toDateText, "dd-MM-yyyy")
                }
            }

            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the fields
            // pass straight through.
            val calendar: Calendar = if (isFromDate) fromDate else toDate
            val datePickerDialog = DatePickerDialog(
                activity,
                DateSetHandler(isFromDate, activity, 1),
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            if (minDate != null) {
                datePickerDialog.datePicker.minDate = minDate.timeInMillis
            }
            if (maxDate != null) {
                datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
            }
            datePickerDialog.show()
        }
    }

    val viewModel: InvoiceDetailsActivityViewModel by viewModels()

    override fun onIntentExtras(extras: Bundle?) {
        if (extras != null) {
            // A missing key yields an empty id, and with no extras at all invoiceId keeps its
            // previous value.
            val invoiceId = extras.getString("invoice_details_id_extras", "")
            viewModel.invoiceId = invoiceId
        }
    }

    private val invoiceAdapter = InvoiceDetailAdapter(this@InvoiceDetailsActivity, object : InvoiceDetailAdapter.Listener {
        override fun onDownloadClicked(detail: InvoiceDetailListingData) {
            // Hands the download URL to whichever app handles viewing it.
            val detailUrlIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(detail.downloadUrl))
            startActivity(detailUrlIntent)
        }
    })

    override fun setupViews() {
        setLightStatusBar()
        binding.itemList.adapter = invoiceAdapter

        with(binding) {
            titleView.setOnClickWithDebounce { showDatePicker(this@InvoiceDetailsActivity, true) }
            subtitleView.setOnClickWithDebounce { showDatePicker(this@InvoiceDetailsActivity, false) }
            statusIconView.setOnClickWithDebounce {
                viewModel.loadInvoiceDetails(
                    binding.titleView.text.toString(),
                    binding.subtitleView.text.toString()
                )
            }
        }

        viewModel.let { viewModel ->
            viewModel.isLoading.observe(this@InvoiceDetailsActivity) { isLoading ->
                run {
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }

            viewModel.invoiceDetailLiveData.observe(this@InvoiceDetailsActivity) { data ->
                if (viewModel.isFirstLoad) {
                    viewModel.isFirstLoad = false
                    setupTopBar(binding.topBarBinding, false, data.headerLabel, true)
                    binding.setInvoiceDetail(data)
                    binding.titleView.text = data.defaultDateFrom
                    binding.subtitleView.text = data.defaultDateTo
                }

                invoiceAdapter.submitList(data.detailListing)
                // Uses INVISIBLE rather than gone, so the hidden view keeps occupying its space
                // while the list and the container swap.
                if (data.detailListing.isNotEmpty()) {
                    binding.itemList.setVisible()
                    binding.itemContainer.visibility = View.INVISIBLE
                } else {
                    binding.itemList.visibility = View.INVISIBLE
                    binding.itemContainer.setVisible()
                }

            }
            // Sends empty dates for the first request, and the returned defaults then fill the
            // date views.
            viewModel.loadInvoiceDetails("", "")
        }
    }
}
