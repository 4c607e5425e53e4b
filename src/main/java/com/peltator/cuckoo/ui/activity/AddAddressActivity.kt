package com.peltator.cuckoo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding.ProfileFormBaseBinding
import app.ui.callback.AddressDetailCallback
import app.ui.callback.AddressListCallback
import app.ui.callback.SubmitAddressCallback
import app.ui.dialog.LinkUtils
import app.ui.dialog.TextUtils2
import app.ui.home.AddressDistrictFragment
import broadcast.LocalBroadcastHelper
import com.lanvafen.core.extension.isValidEmail
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.AddAddressActivityViewModel
import listener.ContainerClickListener
import ui.callback.BaseBindingActivity
import ui.callback.DefaultCheckedChangeListener

class AddAddressActivity : BaseBindingActivity<ProfileFormBaseBinding>() {
    private val viewModel: AddAddressActivityViewModel by viewModels()

    /**
     * Set to 0, 1 or 2 each time the picker opens, depending on which of state and postcode/area
     * are already filled.
     */
    private var stateWarningIndex = DEFAULT_STATE

    /**
     * An empty name puts the screen in add mode; a non-empty one puts it in edit mode, which loads
     * that address's detail. A missing extra also gives an empty name.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let {
            viewModel.selectedAreaName = bundle.getString("add_address_item_extras", "")
        }
    }

    override fun onPostCreated() {
        setLightStatusBar(this)

        binding.apply {
            setupViews()

            topBarView.apply {
                setupTopBar(
                    this,
                    false, getString(R.string.add_address_title)
                )
            }
            container.setOnClickListener(ContainerClickListener(this, 3))

            addAddressRemoveMb.setOnClickWithDebounce {
                createAlertDialog(
                    this@AddAddressActivity,
                    title = getString(R.string.label_alert),
                    content = getString(R.string.label_address_remove),
                    positive = getString(R.string.label_okay),
                    onPositiveClickListener = AddAddressAction(this@AddAddressActivity),
                    negative = getString(R.string.label_cancel)
                )
            }

            addAddressAddMb.setOnClickWithDebounce {
                // Each check after the first also requires warning to still be empty, so only the
                // first failing field is reported, in this order. Email is optional and only
                // checked when non-empty. add3 is never required.
                var warning = ""

                with(viewModel.address) {
                    if (recipientName.isEmpty()) warning = getString(R.string.add_address_name_warning)
                    if (contactNo.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_phone_warning)
                    if (email.isNotEmpty() && !isValidEmail(email) && warning.isEmpty()) {
                        warning = getString(R.string.add_address_invalid_email_warning)
                    }
                    if (state.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_state_warning)
                    if (postcode.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_postcode_warning)
                    if (area.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_area_warning)
                    if (add1.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_address_1_warning)
                    if (add2.isEmpty() && warning.isEmpty()) warning = getString(R.string.add_address_address_2_warning)
                }

                if (warning.isNotEmpty()) showWarning(warning)
                else {
                    with(viewModel) {
                        // Add mode turns the loading indicator on and posts a new address. Edit
                        // mode submits through the view model instead.
                        if (selectedAreaName.isEmpty()) {
                            isLoading.value = true
                            profileRepository.postParams(LinkUtils.buildAddressParams(address), SubmitAddressCallback(this))
                        }
                        else submitAddress(false)
                    }
                }
            }

            addAddressStateMtv.setOnClickWithDebounce {
                stateWarningIndex = DEFAULT_STATE
                showStatePicker(this@AddAddressActivity)
            }

            addAddressPostcodeMtv.setOnClickWithDebounce {
                // 1 when a state is already chosen, otherwise back to 0.
                stateWarningIndex = if (!viewModel.address.isStateEmpty()) 1
                else DEFAULT_STATE

                showStatePicker(this@AddAddressActivity)
            }

            addAddressAreaMtv.setOnClickWithDebounce {
                // 0 with no state, 1 with a state but no postcode/area, and 2 when both are set.
                stateWarningIndex = if (viewModel.address.isStateEmpty()) DEFAULT_STATE
                else if (viewModel.address.isPostcodeAreaEmpty()) 1
                else 2

                showStatePicker(this@AddAddressActivity)
            }

            // Each watcher copies its field into viewModel.address on every edit, so validation
            // reads the model rather than the views.
            addAddressNameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.recipientName = addAddressNameEt.text.toString()
                }
            })

            addAddressPhoneNumberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Stored in normalized form, so contactNo can differ from the text shown in
                    // the field.
                    viewModel.address.contactNo = TextUtils2.normalizeMalaysianPhone(addAddressPhoneNumberEt.text.toString())
                }
            })

            addAddressEmailEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.email = addAddressEmailEt.text.toString()
                }
            })

            addAddressLineOneEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add1 = addAddressLineOneEt.text.toString()
                }
            })

            addAddressLineTwoEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add2 = addAddressLineTwoEt.text.toString()
                }
            })

            addAddressLineThreeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.address.add3 = addAddressLineThreeEt.text.toString()
                }
            })

            toggle.setOnCheckedChangeListener(DefaultCheckedChangeListener(this@AddAddressActivity))

            // INVISIBLE hides the remove button in add mode but keeps its space in the layout.
            if (viewModel.selectedAreaName.isEmpty()) {
                addAddressAddMb.text = getString(R.string.label_add_address)
                addAddressRemoveMb.visibility = View.INVISIBLE
            }
            else {
                addAddressAddMb.text = getString(R.string.label_update_address)
                addAddressRemoveMb.setVisible()
            }

            viewModel.isLoading.observe(this@AddAddressActivity) { loading ->
                if (loading) showLoading()
                else hideLoading()
            }

            // The loaded values are pushed into the views only in edit mode. setText on the edit
            // texts fires the watchers above, which write the values back into address,
            // re-normalizing the phone.
            viewModel.isSuccess.observe(this@AddAddressActivity) { success ->
                if (success) {
                    if (viewModel.selectedAreaName.isNotEmpty()) {
                        addAddressNameEt.setText(viewModel.address.recipientName)
                        addAddressPhoneNumberEt.setText(viewModel.address.contactNo)
                        addAddressEmailEt.setText(viewModel.address.email)
                        addAddressStateMtv.setText(viewModel.address.state)
                        addAddressPostcodeMtv.setText(viewModel.address.postcode)
                        addAddressAreaMtv.setText(viewModel.address.area)
                        addAddressLineOneEt.setText(viewModel.address.add1)
                        addAddressLineTwoEt.setText(viewModel.address.add2)
                        addAddressLineThreeEt.setText(viewModel.address.add3)
                        toggle.isChecked = viewModel.address.isDefaultAddress
                    }
                }
            }

            // Either outcome closes the screen and broadcasts "address_book_intent". The emitted
            // text itself is ignored.
            viewModel.statusText.observe(this@AddAddressActivity) { status ->
                onBackPressed()
                val intent = Intent("address_book_intent")
                val helper = LocalBroadcastHelper.getInstance(this@AddAddressActivity)
                helper.send(intent)
            }

            viewModel.responseText.observe(this@AddAddressActivity) { response ->
                onBackPressed()
                val intent = Intent("address_book_intent")
                val helper = LocalBroadcastHelper.getInstance(this@AddAddressActivity)
                helper.send(intent)
            }

            // Add mode fetches the address list without showing loading. Edit mode shows loading
            // and fetches the detail for selectedAreaName.
            with (viewModel) {
                if (selectedAreaName.isEmpty()) addressRepository.getAddressList(AddressListCallback(this))
                else {
                    isLoading.value = true
                    profileRepository.getAddressDetail(AddressDetailCallback(this), selectedAreaName)
                }
            }
        }
    }

    companion object {
        /**
         * A fresh picker fragment is created each time. Its tag is still null before it is added,
         * so it is shown untagged.
         */
        private fun showStatePicker(activity: AddAddressActivity) {
            val fragment = AddressDistrictFragment()
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }

        private const val DEFAULT_STATE = 0
    }
}
