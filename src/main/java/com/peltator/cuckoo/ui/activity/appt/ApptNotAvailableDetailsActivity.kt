/*
 * Shows the details of an appointment that is not available. It reads the same id extra as the
 * details screen but fetches through getNotAvailableDetail, with a callback built on its own view
 * model. setupViews attaches the observers first and starts the request last. Each emission fills
 * the top bar title, the text, title and subtitle, and swaps the rows it added inside container.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import app.cuckoo.inject.BaseActivity
import com.peltator.cuckoo.R
import app.ui.callback.ApptNotAvailableDetailsCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.ui.viewmodel.ApptNotAvailableDetailsActivityViewModel
import app.binding.AbstractTextScrollBinding
import app.binding.LabelGeneralBinding
import androidx.databinding.DataBindingUtil

class ApptNotAvailableDetailsActivity : BaseActivity<AbstractTextScrollBinding>(R.layout.activity_appt_not_available_details) {

    private val viewModel: ApptNotAvailableDetailsActivityViewModel by viewModels()

    /**
     * This holds only the rows this activity inflated, so clearing them leaves any other children
     * of container in place.
     */
    private val rowViews = mutableListOf<View>()

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            viewModel.apptId = bundle.getString("appt_details_id_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        // The title stays blank until the first detail emission supplies upperPart.label01.
        setupTopBar(binding.navItem, false, titleText = "",
            showBackNavigation = true)

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.apptDetailLiveData.observe(this) {
            setupTopBar(binding.navItem, false,
                titleText = it.upperPart.label01, showBackNavigation = true)

            binding.scrollView.setVisible()
            // setText is given upperPart.imgUrl.
            binding.setText(it.upperPart.imgUrl)
            binding.title.text = it.bottomPart.label01
            binding.subtitle.text = it.bottomPart.label02

            // Each emission removes the rows added by the previous one, then appends its rows to
            // container.
            rowViews.forEach { row -> binding.container.removeView(row) }
            rowViews.clear()
            it.middlePart.forEach { labelGeneral ->
                val view = DataBindingUtil.inflate<LabelGeneralBinding>(LayoutInflater.from(this), R.layout.view_appt_details_sub_item, binding.container, false)
                view.setLabelGeneral(labelGeneral)
                binding.container.addView(view.root)
                rowViews.add(view.root)
            }
        }

        // The details are fetched inline, once per setupViews call; this activity has no separate
        // reload method.
        viewModel.isLoading.value = true
        viewModel.apptRepository.getNotAvailableDetail(
            ApptNotAvailableDetailsCallback(viewModel),
            viewModel.apptId
        )
    }
}
