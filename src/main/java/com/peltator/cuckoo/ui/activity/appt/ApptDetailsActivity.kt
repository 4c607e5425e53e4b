/*
 * Shows one appointment's details and its action buttons, and closes itself once the appointment
 * is rescheduled or cancelled. onIntentExtras stores the appointment id in the view model.
 * setupViews attaches observers to the view model's LiveData and then calls loadApptDetails, which
 * passes that id and a callback built on the view model to the repository. Every
 * apptDetailLiveData emission rebuilds the title, rows and buttons from scratch. Both exit paths,
 * a RESCHEDULE_RESULT_CODE result and the okay button of the cancel-success dialog, end in
 * notifyAndClose.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cuckoo.inject.BaseActivity
import android.app.Activity
import app.ui.callback.ApptDetailsCallback
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.ApptDetailsActivityViewModel
import app.binding.AbstractApptDetailBinding
import app.binding.LabelGeneralBinding
import androidx.databinding.DataBindingUtil

class ApptDetailsActivity : BaseActivity<AbstractApptDetailBinding>(R.layout.activity_appt_details) {

    val viewModel: ApptDetailsActivityViewModel by viewModels()

    /**
     * This is registered in a field initializer because AndroidX requires registration before the
     * activity reaches STARTED. Result codes other than RESCHEDULE_RESULT_CODE fall through the
     * when and change nothing.
     */
    var resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Set by the cancel-reason screen once the appointment is cancelled; backing out
                // of it (RESULT_CANCELED) leaves this screen as it is.
                RESCHEDULE_RESULT_CODE -> {
                    notifyAndClose()
                }
            }
        }

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            // A null bundle skips this and leaves apptId as it was. A bundle without the key gives
            // an empty id, which loadApptDetails still sends to the repository.
            viewModel.apptId = bundle.getString("appt_details_id_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        // True shows the loading overlay and false hides it.
        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.apptDetailLiveData.observe(this) {
            setupTopBar(binding.generalTopBar, false,
                titleText = it.upperPart.label01, showBackNavigation = true)

            binding.scrollView.setVisible()
            binding.setImageUrl(it.upperPart.imgUrl)
            binding.setApptDetailCard(it.belowPart)

            val buttonPart = it.buttonPart
            val middlePart = it.middlePart

            // Rows of an earlier emission (a reload) are replaced, not appended to.
            binding.contentLayout.removeAllViews()
            middlePart.forEach { labelGeneral ->
                val view = DataBindingUtil.inflate<LabelGeneralBinding>(LayoutInflater.from(this), R.layout.view_appt_details_sub_item, binding.contentLayout, false)
                view.setLabelGeneral(labelGeneral)
                binding.contentLayout.addView(view.root)
            }

            // region button part
            if (buttonPart.isShowRescheduleBtn) {
                // All four buttons follow the same rule. When its flag is true, a button is made
                // visible with a fresh debounced listener; otherwise setGone hides it. So a reload
                // that clears a flag hides a button that was shown before.
                binding.rescheduleButton.setVisible()
                binding.rescheduleButton.setOnClickWithDebounce(
                    RescheduleClickListener(
                        buttonPart,
                        this
                    )
                )
            } else {
                binding.rescheduleButton.setGone()
            }

            if (buttonPart.isShowCancelBtn) {
                binding.titleText.setVisible()
                // The cancel action is bound to titleText, and its listener also gets the whole
                // detail object, not just buttonPart.
                binding.titleText.setOnClickWithDebounce(
                    CancelClickListener(
                        buttonPart,
                        this,
                        it
                    )
                )
            } else {
                binding.titleText.setGone()
            }

            if (buttonPart.isShowReviewBtn) {
                binding.reviewButton.setVisible()
                binding.reviewButton.text = buttonPart.reviewBtnDisplayName

                // An empty colour string keeps the layout's own colour. Otherwise the string goes
                // through Color.parseColor, so "#FF0000" turns the background red. The border and
                // font colours here, and all three colours of moreActionsButton, follow the same
                // pattern.
                if (buttonPart.reviewBtnBgColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnBgColor)
                    binding.reviewButton.setBackgroundColor(color)
                }

                if (buttonPart.reviewBtnBorderColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnBorderColor)
                    // strokeColor takes a ColorStateList, so the single colour is wrapped to apply
                    // in every state.
                    binding.reviewButton.strokeColor = ColorStateList.valueOf(color)
                }

                if (buttonPart.reviewBtnFontColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnFontColor)
                    binding.reviewButton.setTextColor(color)
                }

                binding.reviewButton.setOnClickWithDebounce(
                    ReviewClickListener(
                        buttonPart,
                        this
                    )
                )
            } else {
                binding.reviewButton.setGone()
            }

            if (buttonPart.isShowOtherBtn) {
                binding.moreActionsButton.setVisible()
                binding.moreActionsButton.text = buttonPart.otherBtnDisplayName

                if (buttonPart.otherBtnBgColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnBgColor)
                    binding.moreActionsButton.setBackgroundColor(color)
                }

                if (buttonPart.otherBtnBorderColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnBorderColor)
                    binding.moreActionsButton.strokeColor = ColorStateList.valueOf(color)
                }

                if (buttonPart.otherBtnFontColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnFontColor)
                    binding.moreActionsButton.setTextColor(color)
                }

                // Unlike the other listeners, this one gets only the activity and not buttonPart.
                binding.moreActionsButton.setOnClickWithDebounce(ShowDialogClickListener(this))
            } else {
                binding.moreActionsButton.setGone()
            }
            // endregion
        }

        viewModel.cancelResultLiveData.observe(this) {
            // Only a true value shows the success dialog; false leaves the screen as it is. The
            // screen closes only when the dialog's okay button is pressed.
            if (it) {
                createAlertDialog(
                    title = getString(R.string.label_success),
                    message = getString(R.string.appt_details_cancel_success),
                    positiveText = getString(R.string.label_okay),
                    positiveAction = { notifyAndClose() }
                )
            }
        }

        // This runs after every observer is attached, so both the loading flag and the detail
        // reply reach the views set up above.
        loadApptDetails()
    }

    fun loadApptDetails() {
        // The flag is set before the request so the overlay shows while it runs. As a direct value
        // assignment, it must run on the main thread.
        viewModel.isLoading.value = true
        viewModel.apptRepository.getApptDetail(ApptDetailsCallback(viewModel), viewModel.apptId)
    }

    fun notifyAndClose() {
        // The broadcast carries only its action and no extras. It goes through
        // LocalBroadcastManager, so only receivers registered in this app's process for that
        // action get it. onBackPressed then leaves the screen.
        val intent = Intent("update_appt_list_intent")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        onBackPressed()
    }

    companion object {
        /**
         * RESULT_FIRST_USER is the first code free for app use, so it cannot clash with RESULT_OK
         * or RESULT_CANCELED.
         */
        const val RESCHEDULE_RESULT_CODE = Activity.RESULT_FIRST_USER
    }
}
