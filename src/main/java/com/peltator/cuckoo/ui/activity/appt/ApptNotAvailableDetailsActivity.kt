package com.peltator.cuckoo.ui.activity.appt

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import base.NotAvailableDetailActivity
import app.ui.callback.ApptNotAvailableDetailsCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel
import app.binding.AbstractTextScrollBinding
import app.binding.LabelGeneralBinding
import util.setupTopBar

class ApptNotAvailableDetailsActivity : NotAvailableDetailActivity<AbstractTextScrollBinding>() {

    private val viewModel: ApptNotAvailableDetailsActivityViewModel by viewModels()

    override fun readExtras(bundle: Bundle?) {
        bundle?.run {
            // A missing key yields an empty id. A null bundle leaves apptId unchanged.
            viewModel.apptId = bundle.getString("appt_details_id_extras", "")
        }
    }

    override fun initView() {
        setLightStatusBar()
        // Shows the bar with an empty title until the detail arrives. The observer below replaces
        // it with the loaded title.
        setupTopBar(binding.topBarView, false, titleText = "",
            withFontBg = true)

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.apptDetailLiveData.observe(this) {
            setupTopBar(binding.topBarView, false,
                titleText = it.upperPart.label01, withFontBg = true)

            binding.apptNotAvailableDetailsMainSv.setVisible()
            binding.text = it.upperPart.imgUrl
            binding.title.text = it.bottomPart.label01
            binding.subtitle.text = it.bottomPart.label02

            // Rows are appended to container on each emission. Earlier rows are not removed.
            it.middlePart.forEach { labelGeneral ->
                val view = LabelGeneralBinding.inflate(LayoutInflater.from(this))
                view.labelGeneral = labelGeneral
                binding.container.addView(view.root)
            }
        }

        // Set before the request so the spinner is visible while the call is pending.
        viewModel.isLoading.value = true
        viewModel.repository.getApptNotAvailableDetail(
            ApptNotAvailableDetailsCallback(viewModel),
            viewModel.apptId
        )
    }
}
