/*
 * Shows a bottom sheet of extra actions for an appointment: one tappable row for each entry in the
 * host activity's current appointment detail, plus an icon that closes the sheet. onCreateDialog
 * keeps the BottomSheetDialog it creates so that onViewCreated can adjust that dialog's behavior.
 * The sheet only works inside an ApptDetailsActivity, because both the row data and every row
 * action reach the activity through getApptActivity. Each row's click runs an
 * OtherButtonClickAction wrapped in ClickHandler.
 */
package app.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import app.binding.ImageWithLayoutBinding
import app.binding.OptionItemBinding
import com.peltator.cuckoo.ui.activity.appt.ApptDetailsActivity

class ApptDetailActionsSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ImageWithLayoutBinding
    /**
     * Set in onCreateDialog, which the dialog fragment calls before onCreateView and
     * onViewCreated, so it is initialised by the time the behavior is read.
     */
    private lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    /**
     * Casts the host activity. It throws if the sheet is not attached or if its host is any other
     * activity, and OtherButtonClickAction calls it again at click time.
     */
    fun getApptActivity(): ApptDetailsActivity {
        return requireActivity() as ApptDetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appt_details_actions, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val behavior = dialog.behavior
        behavior?.setHideable(true)
        behavior?.setState(3)

        binding.lifecycleOwner = viewLifecycleOwner

        val apptViewModel = getApptActivity().viewModel

        // The LiveData value is read once and not observed. A null detail or a null list gives no
        // rows, and later updates do not change rows that are already shown.
        val otherButtons = apptViewModel.apptDetailLiveData.value?.otherButtonPart ?: arrayListOf()
        for (otherButton in otherButtons) {
            val displayName = otherButton.otherBtnDisplayName
            val action = OtherButtonClickAction(otherButton, this)

            val inflater = LayoutInflater.from(getApptActivity())
            // Inflated with attachToRoot false so the row gets the container's layout params; the
            // row is then added by addView below, in list order.
            val optionItemBinding = DataBindingUtil.inflate<OptionItemBinding>(inflater, R.layout.view_extra_option_item, binding.container, false)
            optionItemBinding.optionTitleMtv.text = displayName
            optionItemBinding.optionItemMainCl.setOnClickWithDebounce(ClickHandler(this, action))
            binding.container.addView(optionItemBinding.root)
        }

        binding.icon.setOnClickWithDebounce {
            dismiss()
        }
    }

}
