/*
 * Lets the user choose a date and, when required, a time slot for an appointment, then submits the
 * choice together with the edit flag taken from the intent. Intent extras fill the view model
 * first; setupViews then requests the appointment detail, whose response builds the label rows and
 * shows or hides the date and time buttons. Picking a date clears any chosen slot and, when the
 * response needs a time, requests slots for that date; each selection rechecks whether confirm may
 * be enabled. The card returned after confirming closes this screen, broadcasts a list refresh and
 * opens the confirmation screen with the card as JSON.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cuckoo.inject.BaseActivity
import androidx.databinding.DataBindingUtil
import app.ui.callback.AddApptDetailCallback
import app.ui.callback.AddApptDetailCardCallback
import app.ui.callback.AddApptOptionListCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddApptTimeSlotData
import com.peltator.cuckoo.ui.viewmodel.AddApptActivityViewModel
import app.binding.AddApptDetailsBaseBinding
import app.binding.ButtonGroupBaseBinding
import app.binding.LabelGeneralItemBinding
import dialog.DialogManager
import app.appt.ui.DateSelectDialog
import app.appt.ui.DateSelectionCallback
import app.appt.ui.TimeSlotCallback
import picker.TimeSlotSelectDialog

class AddApptActivity : BaseActivity<ButtonGroupBaseBinding>(R.layout.activity_add_appt) {
    private val viewModel: AddApptActivityViewModel by viewModels()

    override fun onIntentExtras(args: Bundle?) {
        args?.let {
            viewModel.apptId = args.getString("appt_details_id_extras","")
            viewModel.isEditing = args.getBoolean("appt_details_is_reschedule_extras",false)
            // A missing extra falls back to an empty string, which Gson parses to null, so the
            // elvis operator leaves an empty list rather than null.
            viewModel.selectedServiceIds = Gson().fromJson(args.getString("appt_details_service_ids_extras",""),object: TypeToken<ArrayList<String?>?>(){}.type) ?: arrayListOf()
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        binding.run {
            setupTopBar(
                topBar,
                isLightMode = false,
                getString(R.string.schedule_appt_title)
            )
            // Confirm stays disabled until a detail response arrives and updateConfirmEnabled
            // finds every required selection made.
            firstButton.isEnabled = false

            secondButton.setOnClickWithDebounce {
                DialogManager.show(DateSelectDialog(this@AddApptActivity, viewModel.daySlots,dateListener))
            }
            thirdButton.setOnClickWithDebounce {
                // An empty slot list shows a message instead of opening an empty picker.
                if(viewModel.timeSlots.size>0) DialogManager.show(TimeSlotSelectDialog(this@AddApptActivity, viewModel.timeSlots,timeListener))
                else showMessage(getString(R.string.time_slot_empty_msg))
            }

            firstButton.setOnClickWithDebounce {
                viewModel.isLoading.value = true
                // Without a chosen time slot the appointment defaults to midnight
                val timeStamp = (viewModel.selectedTime?: "") + " " + (if (viewModel.selectedTimeSlot != null) viewModel.selectedTimeSlot?.slotTime ?: "" else "00:00")
                // The stamp joins selectedTime, not selectedDate, with the slot time: time "T" and
                // slot "09:30" give "T 09:30", no slot gives "T 00:00", and a slot with a null
                // slotTime gives "T " with no time part.
                viewModel.apptRepository.rescheduleAppt(viewModel.apptId, timeStamp,viewModel.isEditing,viewModel.selectedServiceIds,AddApptDetailCardCallback(viewModel))
            }
        }

        viewModel.run {

            isLoading.observe(this@AddApptActivity) {
                if (it) showLoading() else hideLoading()
            }
            isSuccess.observe(this@AddApptActivity){
                apptDetailResponse?.let { it ->
                    binding.buttonContainer.removeAllViews()
                    it.labelItems.forEach{ item->
                        val newItem = DataBindingUtil.inflate<AddApptDetailsBaseBinding>(LayoutInflater.from(this@AddApptActivity), R.layout.view_add_appt_details_item, binding.buttonContainer, false)
                        newItem.titleText.text = item.labelTitle
                        item.labelDetail.forEach{ labelGeneralItem ->
                            val newSubItem = DataBindingUtil.inflate<LabelGeneralItemBinding>(LayoutInflater.from(this@AddApptActivity), R.layout.view_add_appt_details_sub_item, newItem.listLayout, false)
                            newSubItem.setLabelGeneralData(labelGeneralItem)
                            newItem.listLayout.addView(newSubItem.root)
                        }
                        binding.buttonContainer.addView(newItem.root)
                    }

                    // INVISIBLE rather than GONE keeps the hidden button's space, so the remaining
                    // buttons do not shift.
                    if(it.isWithDate) binding.secondButton.setVisible()
                    else binding.secondButton.visibility = View.INVISIBLE

                    if(it.isWithTime) binding.thirdButton.setVisible()
                    else binding.thirdButton.visibility = View.INVISIBLE
                }

                // Runs on every success emission so confirm reflects the date and time
                // requirements of the latest response.
                updateConfirmEnabled()
            }
            apptDetailCardLiveData.observe(this@AddApptActivity) {
                // The broadcast lets screens listening for this action reload their appointment
                // list before the confirmation screen opens.
                finish()
                val intent = Intent("update_appt_list_intent")
                LocalBroadcastManager.getInstance(this@AddApptActivity).sendBroadcast(intent)
                startActivity(Intent().setClass(this@AddApptActivity,ConfirmApptActivity::class.java).putExtras(Bundle().apply {
                    putString("appt_add_details_data_extras", Gson().toJson(it))
                }))

            }

            isLoading.value = true
            apptRepository.getAddApptDetail(AddApptDetailCallback(this),viewModel.apptId)
        }
    }

    private val dateListener = object : DateSelectionCallback{
        override fun onDateSelected(displayText: String,date:String,time:String) {
            viewModel.selectedDate = date
            viewModel.selectedTime = time
            // A slot chosen for the previous date no longer applies, so clearing it forces a fresh
            // pick whenever a time is required.
            viewModel.selectedTimeSlot = null
            binding.secondButton.text = displayText

            if(viewModel.apptDetailResponse?.isWithTime==true){
                viewModel.isLoading.value = true
                // A missing date is sent as an empty string.
                viewModel.apptRepository.getTimeSlots(viewModel.apptId,viewModel.selectedDate?:"",AddApptOptionListCallback(viewModel))
            }
            updateConfirmEnabled()
        }
    }
    private val timeListener = object: TimeSlotCallback{
        override fun onTimeSlotSelected(timeData: AddApptTimeSlotData) {
            viewModel.selectedTimeSlot = timeData
            binding.thirdButton.text = timeData.displaySlot
            updateConfirmEnabled()
        }
    }

    private fun updateConfirmEnabled() {
        viewModel.apptDetailResponse?.let { response ->
            val hasDate = if (response.isWithDate) viewModel.selectedDate != null && viewModel.selectedTime != null else true
            val hasTime = if (response.isWithTime) viewModel.selectedTimeSlot != null  else true
            binding.firstButton.isEnabled = hasDate && hasTime
        }
    }

    companion object{
        const val NONE = 0
    }
}
