/*
 * Builds a bottom sheet of tappable option rows for the order shown by its host, which must be an
 * OrderDetailsActivity because requireOrderDetailsActivity casts the activity and throws
 * otherwise. onCreateDialog keeps the BottomSheetDialog so that onViewCreated can reach its
 * behavior; onCreateView inflates the container and onViewCreated fills it. Billing and invoice
 * rows always come first and report an issue always comes last. The rows between depend on flags
 * and fields of the view model's current orderDetail, and each row closes the sheet before running
 * its action.
 */
package app.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity
import app.binding.ImageRowBinding
import app.binding.OptionItemBinding

class OrderExtraOptionsSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ImageRowBinding
    private lateinit var dialog: BottomSheetDialog

    companion object {
        const val initialFlag = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept for onViewCreated, which runs after this and reads the dialog's behavior.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    /**
     * Rows appear in the order addOption is called, so the order of calls in onViewCreated is the
     * order on screen; a tap dismisses the sheet first and then runs onTap.
     */
    private fun addOption(title: String, onTap: () -> Unit) {
        val itemBinding = DataBindingUtil.inflate<OptionItemBinding>(
            LayoutInflater.from(requireOrderDetailsActivity()),
            R.layout.view_extra_option_item,
            null,
            false
        )
        itemBinding.optionTitleMtv.text = title
        itemBinding.optionItemMainCl.setOnClickWithDebounce {
            dismiss()
            onTap.invoke()
        }
        binding.containerLayout.addView(itemBinding.root)
    }

    /**
     * Throws ClassCastException if the sheet is shown over any other activity; addOption and every
     * action depend on it.
     */
    fun requireOrderDetailsActivity(): OrderDetailsActivity {
        return requireActivity() as OrderDetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_extra_options,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Being hideable lets the sheet be dragged away, and the expanded state opens it at full
        // height instead of a partial peek.
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.lifecycleOwner = viewLifecycleOwner

        // Empties the container so that it holds only the rows added below.
        binding.containerLayout.removeAllViews()
        addOption(
            getString(R.string.order_details_billing_list),
            OpenBillingDetailsAction(this)
        )
        addOption(
            getString(R.string.order_details_payment_list),
            OpenInvoiceDetailsAction(this)
        )
        // With no order detail loaded, only the billing, invoice and report rows appear.
        requireOrderDetailsActivity().viewModel.orderDetail.value?.let {
            if (it.isViewMoreServiceHistoryList) {
                addOption(
                    getString(R.string.order_details_service_history),
                    OpenServiceOrderInnerAction(this)
                )
            }
            if (it.isViewMoreOrderDetailList) {
                addOption(
                    getString(R.string.order_details_order_details),
                    OpenOrderInnerAction(this)
                )
            }
            if (it.isViewMoreAgreement) {
                addOption(
                    getString(R.string.order_details_view_agreement),
                    OpenAgreementAction(this, it)
                )
            }
            // Making an appointment is offered only when both appointmentId and appointmentPage
            // are non-empty.
            if (it.appointmentId.isNotEmpty() && it.appointmentPage.isNotEmpty()) {
                addOption(
                    getString(R.string.order_details_make_appt),
                    MakeAppointmentAction(this)
                )
            }
            if (it.isViewMoreIcsAppointment) {
                addOption(
                    getString(R.string.order_details_check_ics_appt),
                    CalendarAppointmentAction(this, it)
                )
            }
        }

        addOption(
            getString(R.string.order_details_report_an_issue),
            OpenChatAction2(this)
        )

        // The icon only closes the sheet.
        binding.iconImage.setOnClickWithDebounce {
            dismiss()
        }
    }
}
