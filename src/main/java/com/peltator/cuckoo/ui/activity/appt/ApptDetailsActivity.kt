package com.peltator.cuckoo.ui.activity.appt

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.DetailActivity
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
import util.setupTopBar

class ApptDetailsActivity : DetailActivity<AbstractApptDetailBinding>() {

    private val viewModel: ApptDetailsActivityViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which the result API requires.
     */
    var resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            when (result.resultCode) {
                // 0 is also the value of Activity.RESULT_CANCELED, so a child that finishes
                // without setting a result also refreshes the list and closes this screen.
                RESCHEDULE_RESULT_CODE -> {
                    notifyAndClose()
                }
            }
        }

    override fun readExtras(bundle: Bundle?) {
        bundle?.run {
            // A missing key yields an empty id. A null bundle leaves apptId unchanged.
            viewModel.apptId = bundle.getString("appt_details_id_extras", "")
        }
    }

    override fun initView() {
        setLightStatusBar()

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.apptDetailLiveData.observe(this) {
            setupTopBar(binding.topBarView, false,
                titleText = it.upperPart.label01, withFontBg = true)

            binding.apptDetailsMainSv.setVisible()
            binding.imageUrl = it.upperPart.imgUrl
            binding.apptDetailCard = it.belowPart

            val buttonPart = it.buttonPart
            val middlePart = it.middlePart

            // Rows are appended to contentLayout on every emission. Nothing here removes rows
            // added by an earlier one.
            middlePart.forEach { labelGeneral ->
                val view = LabelGeneralBinding.inflate(LayoutInflater.from(this))
                view.labelGeneral = labelGeneral
                binding.contentLayout.addView(view.root)
            }

            // region button part
            if (buttonPart.isShowRescheduleBtn) {
                binding.apptDetailsRescheduleMb.setVisible()
                binding.apptDetailsRescheduleMb.setOnClickWithDebounce(
                    RescheduleClickListener(
                        buttonPart,
                        this
                    )
                )
            } else {
                // Hiding explicitly matters because a later emission can turn a button off after
                // an earlier one showed it.
                binding.apptDetailsRescheduleMb.setGone()
            }

            if (buttonPart.isShowCancelBtn) {
                binding.apptDetailsCancelMtv.setVisible()
                binding.apptDetailsCancelMtv.setOnClickWithDebounce(
                    CancelClickListener(
                        buttonPart,
                        this,
                        it
                    )
                )
            } else {
                binding.apptDetailsCancelMtv.setGone()
            }

            if (buttonPart.isShowReviewBtn) {
                binding.apptDetailsReviewMb.setVisible()
                binding.apptDetailsReviewMb.text = buttonPart.reviewBtnDisplayName

                // Empty means keep the layout's default. Color.parseColor throws
                // IllegalArgumentException on an empty or malformed value such as "red1", so only
                // non-empty strings are parsed. Accepted forms include "#RRGGBB" and "#AARRGGBB".
                if (buttonPart.reviewBtnBgColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnBgColor)
                    binding.apptDetailsReviewMb.setBackgroundColor(color)
                }

                if (buttonPart.reviewBtnBorderColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnBorderColor)
                    binding.apptDetailsReviewMb.strokeColor = ColorStateList.valueOf(color)
                }

                if (buttonPart.reviewBtnFontColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.reviewBtnFontColor)
                    binding.apptDetailsReviewMb.setTextColor(color)
                }

                binding.apptDetailsReviewMb.setOnClickWithDebounce(
                    ReviewClickListener(
                        buttonPart,
                        this
                    )
                )
            } else {
                binding.apptDetailsReviewMb.setGone()
            }

            if (buttonPart.isShowOtherBtn) {
                binding.apptDetailsMoreActionsMb.setVisible()
                binding.apptDetailsMoreActionsMb.text = buttonPart.otherBtnDisplayName

                // Same rule as the review button: empty keeps the default, and a non-empty value
                // must be parseable.
                if (buttonPart.otherBtnBgColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnBgColor)
                    binding.apptDetailsMoreActionsMb.setBackgroundColor(color)
                }

                if (buttonPart.otherBtnBorderColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnBorderColor)
                    binding.apptDetailsMoreActionsMb.strokeColor = ColorStateList.valueOf(color)
                }

                if (buttonPart.otherBtnFontColor.isNotEmpty()) {
                    val color = Color.parseColor(buttonPart.otherBtnFontColor)
                    binding.apptDetailsMoreActionsMb.setTextColor(color)
                }

                binding.apptDetailsMoreActionsMb.setOnClickWithDebounce(ShowDialogClickListener(this))
            } else {
                binding.apptDetailsMoreActionsMb.setGone()
            }
            // endregion
        }

        viewModel.cancelResultLiveData.observe(this) {
            // Only a successful cancel reacts here. A false value shows nothing. The list is
            // refreshed only after the user confirms the dialog.
            if (it) {
                createAlertDialog(
                    this,
                    title = getString(R.string.label_success),
                    message = getString(R.string.appt_details_cancel_success),
                    positiveButtonText = getString(R.string.label_okay),
                    positiveAction = { notifyAndClose() }
                )
            }
        }

        // Set before the request so the loading observer above shows the spinner while the call is
        // pending.
        viewModel.isLoading.value = true
        viewModel.repository.getApptDetail(ApptDetailsCallback(viewModel), viewModel.apptId)
    }

    fun notifyAndClose() {
        // This action string must match the one the appointment list registers for, or the list
        // will not refresh.
        val intent = Intent("update_appt_list_intent")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        // The broadcast is sent before closing, so the list is updated by the time it is shown
        // again.
        onBackPressed()
    }

    companion object {
        const val RESCHEDULE_RESULT_CODE = 0
    }
}
