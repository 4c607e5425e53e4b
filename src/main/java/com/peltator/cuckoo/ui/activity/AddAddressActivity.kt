/*
 * Runs a form for adding a new address or editing an existing one. Edit mode applies when the
 * "add_address_item_extras" string is non-empty. Each text field copies its text into
 * viewModel.address as it changes, so validation and submission read only that model and never the
 * views. On start, add mode fetches the state list for address.countryCode. Edit mode loads the
 * saved address and writes it back into the fields once isSuccess turns true. Any emission of
 * statusText or responseText closes the screen and sends a local "address_book_intent" broadcast.
 */
package com.peltator.cuckoo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding.ProfileFormBaseBinding
import app.ui.callback.AddressDetailCallback
import app.ui.callback.AddAddressListCallback
import app.ui.callback.SubmitAddressCallback
import app.ui.dialog.LinkUtils
import app.ui.dialog.normalizeMalaysianPhone
import app.ui.home.AddressDistrictFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanvafen.core.extension.isValidEmail
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel
import listener.ContainerClickListener
import app.cuckoo.inject.BaseActivity
import ui.callback.DefaultCheckedChangeListener

class AddAddressActivity : BaseActivity<ProfileFormBaseBinding>(R.layout.activity_add_address) {
    val viewModel: AddAddressActivityViewModel by viewModels()

    /**
     * Set just before each state picker opens: DEFAULT_STATE (0), 1 or 2, depending on which field
     * was tapped and which address parts are still empty.
     */
    var stateWarningIndex = DEFAULT_STATE

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let {
            // A missing key yields "", which keeps the screen in add mode; a null bundle leaves
            // selectedAreaName as it was.
            viewModel.selectedAreaName = bundle.getString("add_address_item_extras", "")
        }
    }

    override fun onPostCreated() {
        setLightStatusBar()

        binding.apply {
            setupViews()

            topBar.apply {
                setupTopBar(
                    this,
                    false, getString(R.string.add_address_title)
                )
            }
            container.setOnClickListener(ContainerClickListener(this, 3))

            cancelButton.setOnClickWithDebounce {
                // Asks for confirmation first; AddAddressAction runs only if the user confirms.
                createAlertDialog(
                    title = getString(R.string.label_alert),
                    message = getString(R.string.label_address_remove),
                    positiveText = getString(R.string.label_okay),
                    positiveAction = AddAddressAction(this@AddAddressActivity),
                    negativeText = getString(R.string.label_cancel)
                )
            }

            saveButton.setOnClickWithDebounce {
                // Every check after the first also requires warning to be empty, so only the first
                // failing field is reported. The order is name, phone, email format, state,
                // postcode, area, address 1, address 2. Example: with an empty name and an empty
                // phone, only the name warning appears. An empty email passes, and add3 is never
                // checked.
                var warning = ""

                with(viewModel.address) {
                    if (recipientName.isEmpty()) warning = getString(R.string.add_address_name_warning)
                    if (contactNo.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_phone_warning)
                    if (email.isNotEmpty() && !email.isValidEmail() && warning.isEmpty()) {
                        warning = getString(R.string.add_address_invalid_email_warning)
                    }
                    if (state.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_state_warning)
                    if (postcode.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_postcode_warning)
                    if (area.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_area_warning)
                    if (add1.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_address_1_warning)
                    if (add2.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_address_2_warning)
                }

                if (warning.isNotEmpty()) showError(warning)
                else {
                    with(viewModel) {
                        // An empty selectedAreaName means add mode: the loading flag is set and
                        // the address is posted as new. Otherwise submitAddress(false) handles the
                        // update.
                        if (selectedAreaName.isEmpty()) {
                            isLoading.value = true
                            profileRepository.postParams(LinkUtils.buildAddressParams(address), SubmitAddressCallback(this))
                        }
                        else submitAddress(false)
                    }
                }
            }

            footerText.setOnClickWithDebounce {
                // The state field always starts the picker from the first level.
                stateWarningIndex = DEFAULT_STATE
                showStatePicker(this@AddAddressActivity)
            }

            errorText.setOnClickWithDebounce {
                // This field shows the postcode (see the isSuccess observer). It opens at level 1
                // once a state exists, otherwise at level 0.
                stateWarningIndex = if (!viewModel.address.isStateEmpty()) 1
                else DEFAULT_STATE

                showStatePicker(this@AddAddressActivity)
            }

            titleText.setOnClickWithDebounce {
                // This field shows the area. Example: with a state set but the postcode or area
                // empty, the index is 1; with all three set, it is 2.
                stateWarningIndex = if (viewModel.address.isStateEmpty()) DEFAULT_STATE
                else if (viewModel.address.isPostcodeAreaEmpty()) 1
                else 2

                showStatePicker(this@AddAddressActivity)
            }

            // These watchers fire on every edit and also on the setText calls in the isSuccess
            // observer. Either way the model is rewritten with the field's current text.
            input5.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.recipientName = input5.text.toString()
                }
            })

            input6.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The phone is stored after normalizeMalaysianPhone, so the model can differ
                    // from what the field shows.
                    viewModel.address.contactNo = input6.text.toString().normalizeMalaysianPhone()
                }
            })

            input1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.email = input1.text.toString()
                }
            })

            input2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add1 = input2.text.toString()
                }
            })

            input4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add2 = input4.text.toString()
                }
            })

            input3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add3 = input3.text.toString()
                }
            })

            toggle.setOnCheckedChangeListener(DefaultCheckedChangeListener(this@AddAddressActivity))

            // INVISIBLE rather than GONE keeps the cancel button's space in the layout in add
            // mode.
            if (viewModel.selectedAreaName.isEmpty()) {
                saveButton.text = getString(R.string.label_add_address)
                cancelButton.visibility = View.INVISIBLE
            }
            else {
                saveButton.text = getString(R.string.label_update_address)
                cancelButton.setVisible()
            }

            viewModel.isLoading.observe(this@AddAddressActivity) { loading ->
                if (loading) showLoading()
                else hideLoading()
            }

            viewModel.isSuccess.observe(this@AddAddressActivity) { success ->
                if (success) {
                    // Only edit mode copies the loaded address into the views. The state, postcode
                    // and area go into the three tappable picker fields, and each setText also
                    // triggers its watcher.
                    if (viewModel.selectedAreaName.isNotEmpty()) {
                        input5.setText(viewModel.address.recipientName)
                        input6.setText(viewModel.address.contactNo)
                        input1.setText(viewModel.address.email)
                        footerText.setText(viewModel.address.state)
                        errorText.setText(viewModel.address.postcode)
                        titleText.setText(viewModel.address.area)
                        input2.setText(viewModel.address.add1)
                        input4.setText(viewModel.address.add2)
                        input3.setText(viewModel.address.add3)
                        toggle.isChecked = viewModel.address.isDefaultAddress
                    }
                }
            }

            // The emitted value is ignored; any emission closes the screen and notifies local
            // receivers registered for "address_book_intent".
            viewModel.statusText.observe(this@AddAddressActivity) { status ->
                onBackPressed()
                val intent = Intent("address_book_intent")
                val helper = LocalBroadcastManager.getInstance(this@AddAddressActivity)
                helper.sendBroadcast(intent)
            }

            // Same handling as statusText, so either outcome closes the screen and sends the
            // broadcast.
            viewModel.responseText.observe(this@AddAddressActivity) { response ->
                onBackPressed()
                val intent = Intent("address_book_intent")
                val helper = LocalBroadcastManager.getInstance(this@AddAddressActivity)
                helper.sendBroadcast(intent)
            }

            with (viewModel) {
                // Add mode loads the states without showing the loading indicator; edit mode shows
                // it while the address detail for selectedAreaName is fetched.
                if (selectedAreaName.isEmpty()) addressRepository.fetchAddressStates(AddAddressListCallback(this), address.countryCode)
                else {
                    isLoading.value = true
                    profileRepository.getAddressDetail(AddressDetailCallback(this), selectedAreaName)
                }
            }
        }
    }

    companion object {
        private fun showStatePicker(activity: AddAddressActivity) {
            // A new fragment is created for each tap, and its tag is still null when passed to
            // show, since it has not yet been added.
            val fragment = AddressDistrictFragment()
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }

        /**
         * Index used when the picker should start from the first level.
         */
        private const val DEFAULT_STATE = 0
    }
}
