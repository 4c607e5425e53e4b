/*
 * Loads the cancel reasons once the views are set up, fills the spinner when the view model's
 * isSuccess turns true, and copies each pick into the view model, whose selectedReasonId decides
 * whether Yes can be asked at all. The view model holds the shared state: apptId from the extras,
 * reasonList, the picked reason, and the isLoading, isSuccess and cancelSuccessLiveData flags that
 * the two repository callbacks are given. setupViews reads titleText and apptId, so onIntentExtras
 * has to have stored them first.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import app.binding.ApptCancelReasonBinding
import app.cuckoo.inject.BaseActivity
import app.ui.callback.ApptCancelReasonActionCallback
import app.ui.callback.ApptCancelReasonListCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.ApptCancelReasonActivityViewModel

/**
 * Cancels an appointment with a reason: the reasons come from the server, the user picks one
 * (and may add a remark), confirms with Yes, and the cancel request is sent. On success the
 * details screen that opened this one is told (RESCHEDULE_RESULT_CODE), so it refreshes the list
 * and closes too.
 */
class ApptCancelReasonActivity : BaseActivity<ApptCancelReasonBinding>(R.layout.activity_appt_cancel_reason) {

    /**
     * Scoped to this activity by viewModels(), so apptId, reasonList and the selection outlive a
     * rotation, and both repository callbacks receive this same instance.
     */
    val viewModel: ApptCancelReasonActivityViewModel by viewModels()

    /** The appointment's title, shown in the top bar. */
    private var titleText = ""

    /**
     * Both extras fall back to an empty string; a null bundle skips both, leaving titleText empty
     * and apptId as the view model holds it.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            viewModel.apptId = getString("appt_cancel_reason_id_extras", "")
            titleText = getString("appt_cancel_reason_title_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        setupTopBar(binding.topBar, false, titleText, true)

        // The value text stands in for the spinner's own face: tapping it opens the spinner's
        // drop-down.
        binding.reasonValueText.setOnClickWithDebounce {
            binding.reasonSpinner.performClick()
        }

        // The spinner tells of a pick through setSelection only; the picked reason's id is what
        // the cancel request sends.
        binding.reasonSpinner.listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes reasonList directly, which holds because the adapter is built
                // from reasonList in the same order (position 2 shows reasonList[2].label01).
                val reason = viewModel.reasonList[position]
                viewModel.selectedReasonId = reason.id
                viewModel.selectedReasonName = reason.label01
                binding.reasonValueText.text = reason.label01
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        binding.confirmButton.setOnClickWithDebounce {
            // An empty selectedReasonId means no reason has been picked yet, so the warning is
            // shown instead of the confirm dialog.
            if (viewModel.selectedReasonId.isEmpty()) {
                showError(getString(R.string.appt_cancel_reason_empty_warning))
            } else {
                // The cancel request goes out only from the dialog's Yes; No just closes it. The
                // remark is read when Yes is tapped and may be empty.
                createAlertDialog(
                    title = getString(R.string.label_warning),
                    message = getString(R.string.appt_details_cancel_warning),
                    positiveText = getString(R.string.label_yes),
                    positiveAction = {
                        viewModel.isLoading.value = true
                        viewModel.apptRepository.cancelAppt(
                            viewModel.apptId,
                            viewModel.selectedReasonId,
                            binding.remarkEditText.text.toString(),
                            ApptCancelReasonActionCallback(viewModel)
                        )
                    },
                    negativeText = getString(R.string.label_no)
                )
            }
        }

        // Both the reason load and the cancel request raise isLoading; the overlay follows
        // whatever value the callbacks set next.
        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.isSuccess.observe(this) {
            if (it) {
                // The same item layout serves the closed spinner and its drop-down rows; the
                // adapter holds only the labels, in reasonList order.
                val reasonAdapter = ArrayAdapter(
                    this,
                    R.layout.view_general_spinner_item,
                    viewModel.reasonList.map { reason -> reason.label01 }
                )
                reasonAdapter.setDropDownViewResource(R.layout.view_general_spinner_item)
                binding.reasonSpinner.adapter = reasonAdapter
            }
        }

        viewModel.cancelSuccessLiveData.observe(this) {
            if (it) {
                // setResult comes before finish so the code reaches the details screen with the
                // close.
                setResult(ApptDetailsActivity.RESCHEDULE_RESULT_CODE)
                finish()
            }
        }

        // The request starts only after every observer is attached, so its isLoading and isSuccess
        // changes are all seen; it sends the apptId read from the extras.
        viewModel.isLoading.value = true
        viewModel.apptRepository.getCancelReasons(ApptCancelReasonListCallback(viewModel), viewModel.apptId)
    }
}
