/*
 * Bottom-sheet picker that walks the user through three address levels (state, postcode, area) and
 * writes each choice into the address held by the host AddAddressActivity's view model. The
 * current level lives in the activity's stateWarningIndex, so the sheet reopens at the level last
 * shown. A tap on a row stores that choice, clears the fields below it, and asks the district view
 * model's repository for the next level's list. Observers of postcodeLiveData and areaLiveData
 * copy each result into the activity view model and call selectLevel. selectLevel rebuilds the
 * single list, highlights the saved choice and restyles the tabs.
 */
package app.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.utility.runDelayedOnMainLooper
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel
import com.peltator.cuckoo.ui.viewmodel.AddressDistrictFragmentViewModel
import app.adapter.CartListAdapter
import app.binding.AddressDistrictBinding
import app.ui.callback.AddressDistrictListCallback
import app.ui.callback.AddressDistrictLoadCallback
import java.util.Locale

class AddressDistrictFragment : Hilt_BaseBottomSheetFragment() {

    private lateinit var binding: AddressDistrictBinding

    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Tab views in level order. A tab's index here is the level value that selectLevel compares
     * against, and RowClickListener is built with the same index.
     */
    private val tabViews: ArrayList<MaterialTextView> = ArrayList()

    /**
     * One adapter serves all three levels because selectLevel swaps its contents, so a click
     * position is read against whichever list matches the current level.
     */
    private val pickerAdapter: CartListAdapter = CartListAdapter(object : CartListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            when (getAddressActivity().stateWarningIndex) {
                // Picking a state clears postcode and area so no choice from a previous state
                // survives, then requests the postcodes for the new state. The level only moves on
                // once postcodeLiveData fires.
                0 -> {
                    getAddressActivity().viewModel.address.postcode = ""
                    getAddressActivity().viewModel.address.area = ""
                    getAddressActivity().viewModel.address.areaCode = ""
                    val info: AddressStateData = getAddressActivity().viewModel.stateList[position]
                    getAddressActivity().viewModel.address.state = info.label01
                    getAddressActivity().viewModel.address.stateCode = info.id
                    getAddressActivity().binding.footerText.text = info.label01
                    getAddressActivity().binding.errorText.text =
                        getAddressActivity().getString(R.string.add_address_postcode_hint)
                    getAddressActivity().binding.titleText.text =
                        getAddressActivity().getString(R.string.add_address_area_hint)
                    getDistrictViewModel().addressRepository.fetchAddressPostcodes(
                        getActivityViewModel().address.countryCode,
                        getActivityViewModel().address.stateCode,
                        AddressDistrictLoadCallback(getDistrictViewModel())
                    )
                }
                // Picking a postcode clears only the area, then requests the areas filtered by
                // country, state and the new postcode.
                1 -> {
                    getAddressActivity().viewModel.address.area = ""
                    getAddressActivity().viewModel.address.areaCode = ""
                    val info: AddressPostcodeData = getAddressActivity().viewModel.postcodeList[position]
                    getAddressActivity().viewModel.address.postcode = info.label01
                    getAddressActivity().binding.errorText.text = info.label01
                    getAddressActivity().binding.titleText.text =
                        getAddressActivity().getString(R.string.add_address_area_hint)
                    getDistrictViewModel().addressRepository.fetchAddressAreas(
                        getActivityViewModel().address.countryCode,
                        getActivityViewModel().address.stateCode,
                        getActivityViewModel().address.postcode,
                        AddressDistrictListCallback(getDistrictViewModel())
                    )
                }
                // Area is the last level, so no fetch follows. selectLevel(2) only redraws the
                // list and tabs with the new choice highlighted.
                2 -> {
                    val info: AddressAreaData = getAddressActivity().viewModel.areaList[position]
                    getAddressActivity().viewModel.address.area = info.areaName
                    getAddressActivity().binding.titleText.text = info.areaName
                    selectLevel(2)
                }
            }
        }
    })

    private val viewModel: AddressDistrictFragmentViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so that onViewCreated can reach the sheet's behavior. A DialogFragment creates its
        // dialog before its view, so this lateinit is set by then.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_district, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomSheetDialog.behavior.let {
            it.isHideable = true
            // Opens fully expanded rather than at peek height, and can still be dragged away.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.lifecycleOwner = viewLifecycleOwner

        binding.contentRecyclerView.adapter = pickerAdapter

        tabViews.add(binding.stateTextView)
        tabViews.add(binding.areaTextView)
        tabViews.add(binding.postcodeTextView)

        tabViews.forEachIndexed { index, materialTextView ->
            materialTextView.setOnClickListener(RowClickListener(this, index))
        }

        binding.closeImage.setOnClickWithDebounce { dismiss() }

        // Registered with the fragment itself as lifecycle owner. Each new list is copied into the
        // activity view model, where selectLevel reads it, before the level changes.
        getDistrictViewModel().postcodeLiveData.observe(this) {
            getActivityViewModel().postcodeList = it
            selectLevel(1)
        }

        getDistrictViewModel().areaLiveData.observe(this) {
            getActivityViewModel().areaList = it
            selectLevel(2)
        }

        // Restores the level last active on the activity. For example, it reopens at 1 if the
        // sheet was closed while a postcode was being chosen.
        selectLevel(getAddressActivity().stateWarningIndex)
    }

    /**
     * Casts the host, so showing this sheet from any other activity throws ClassCastException, and
     * calling it while detached throws from requireActivity.
     */
    private fun getAddressActivity(): AddAddressActivity =
        requireActivity() as AddAddressActivity

    private fun getActivityViewModel(): AddAddressActivityViewModel =
        getAddressActivity().viewModel

    private fun getDistrictViewModel(): AddressDistrictFragmentViewModel =
        viewModel

    /**
     * Makes level the active one and redraws everything from the activity view model: 0 lists
     * states, 1 lists postcodes and 2 lists areas. Any other value submits an empty list.
     */
    fun selectLevel(level: Int) {
        getAddressActivity().stateWarningIndex = level
        val labels: ArrayList<String> = ArrayList()
        when (getAddressActivity().stateWarningIndex) {
            0 -> {
                val postcodeItems: ArrayList<AddressStateData> = getActivityViewModel().stateList
                postcodeItems.forEach {
                    labels.add(it.label01)
                }
                // States match on id, postcodes on label and areas on name. indexOfFirst yields -1
                // when the saved value is empty or absent from the list.
                pickerAdapter.selectedPosition = postcodeItems.indexOfFirst {
                    it.id == getActivityViewModel().address.stateCode
                }
            }
            1 -> {
                val postcodeItems: ArrayList<AddressPostcodeData> = getActivityViewModel().postcodeList
                postcodeItems.forEach {
                    labels.add(it.label01)
                }
                pickerAdapter.selectedPosition = postcodeItems.indexOfFirst {
                    it.label01 == getActivityViewModel().address.postcode
                }
            }
            2 -> {
                val postcodeItems: ArrayList<AddressAreaData> = getActivityViewModel().areaList
                postcodeItems.forEach {
                    labels.add(it.areaName)
                }
                pickerAdapter.selectedPosition = postcodeItems.indexOfFirst {
                    // Area names compare case-insensitively under the default locale, so
                    // "Downtown" matches a saved "downtown".
                    it.areaName.lowercase(Locale.getDefault())
                        .contentEquals(getActivityViewModel().address.area.lowercase(Locale.getDefault()))
                }
            }
        }

        pickerAdapter.submitList(labels)

        // The scroll runs 100 ms later on the main looper, after submitList has been called. A
        // selection of -1 is clamped to scroll to the top row.
        runDelayedOnMainLooper(100L) {
            var scrollTo = pickerAdapter.selectedPosition
            if (scrollTo < 0) scrollTo = 0
            binding.contentRecyclerView.scrollToPosition(scrollTo)
        }

        tabViews.forEachIndexed { index, materialTextView ->
            if (index == getAddressActivity().stateWarningIndex)
                // The active tab is tinted cuckcoo_500 and every other tab is black.
                materialTextView.setTextColor(getAddressActivity().loadColor(R.color.cuckcoo_500))
            else materialTextView.setTextColor(getAddressActivity().loadColor(com.lanvafen.core.R.color.black))

            // Tabs after the current level are hidden while the address has nothing to pick there
            if (index <= getAddressActivity().stateWarningIndex) {
                // Example: at level 1, tab 2 is hidden if either emptiness check below holds. If
                // neither holds, it keeps whatever visibility an earlier call gave it.
                materialTextView.setVisible()
            } else if (index >= 1 && getActivityViewModel().address.isPostcodeAreaEmpty()) {
                materialTextView.setGone()
            } else if (index >= 2 && getActivityViewModel().address.isOnlyAreaEmpty()) {
                materialTextView.setGone()
            }
            // Text follows the index: 0 shows state, 1 shows postcode and 2 shows area. Each falls
            // back to its hint string while the field is empty.
            when (index) {
                0 -> {
                    materialTextView.text =
                        getActivityViewModel().address.state.ifEmpty { getString(R.string.add_address_state_hint) }
                }
                1 -> {
                    materialTextView.text =
                        getActivityViewModel().address.postcode.ifEmpty { getString(R.string.add_address_postcode_hint) }
                }
                2 -> {
                    materialTextView.text =
                        getActivityViewModel().address.area.ifEmpty { getString(R.string.add_address_area_hint) }
                }
            }
        }


    }

}
