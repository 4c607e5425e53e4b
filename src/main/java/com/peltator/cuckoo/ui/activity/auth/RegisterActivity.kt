/*
 * Collects registration details, validates them in a fixed order and, once all checks pass, sends
 * them to the repository through RegisterCallback. A username passed in the launching intent
 * prefills inputCodeEt, whose value is submitted as the NRIC. The view model carries the shared
 * state: isLoading toggles the loading overlay, and isSuccess, when true, opens AuthCodeActivity
 * in registration mode and closes this screen. The country code picker holds a single Malaysia
 * entry, and two text views get clickable spans that open the terms page or go back to login.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.adapter.CountryCodeAdapter
import app.auth.RegisterActivityBase
import app.cuckoo.inject.CountryCodeBinder
import app.cuckoo.inject.NoopClickListener
import app.cuckoo.inject.SpinnerToggleClick
import callback.RegisterCallback
import com.lanvafen.core.extension.isValidEmail
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.CountryCode
import com.peltator.cuckoo.ui.viewmodel.RegisterActivityViewModel
import app.binding.RegisterFormBinding
import java.util.regex.Pattern
import app.ui.dialog.LinkUtils
import app.ui.dialog.normalizeMalaysianPhone

class RegisterActivity : RegisterActivityBase<RegisterFormBinding>() {

    private var username: String = ""
    private val viewModel by viewModels<RegisterActivityViewModel>()

    /**
     * A null bundle or a missing key leaves username empty, so the prefill at the end of
     * setupViews writes an empty string.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let {
            username = it.getString("login_register_username_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        setupTopBar(binding.includedTopBarForm)

        // Country code spinner, currently offering a single entry
        val countryCodePsv = binding.countrySpinner
        val itemBinding = binding.includedNavBar
        val countryCodeAdapter = CountryCodeAdapter(countryCodePsv)
        val countryCodes = ArrayList<CountryCode>()
        countryCodes.add(CountryCode("Malaysia", "+60", R.drawable.ic_malaysia_flag))
        countryCodeAdapter.submitList(countryCodes)
        countryCodeAdapter.selectionListener = CountryCodeBinder(itemBinding, this)
        countryCodePsv.lifecycleOwner = this
        countryCodePsv.getSpinnerRecyclerView().adapter = countryCodeAdapter
        // The spinner's own click does nothing; it is opened and closed through SpinnerToggleClick
        // on the nav bar container below.
        countryCodePsv.setOnClickListener(NoopClickListener())
        // Index 0 is valid only because the one-entry list was submitted at 138, and the selection
        // listener is already attached when this selection is made.
        countryCodeAdapter.selectItem(0)
        itemBinding.containerLayout.setOnClickWithDebounce(SpinnerToggleClick(countryCodePsv))

        LinkUtils.makeClickableSpan(
            this,
            binding.footerMtv,
            getString(R.string.register_agree_tnc),
            getString(R.string.label_tnc),
            false
        ) {
            openWebPage(getString(R.string.label_tnc), getString(R.string.default_tnc_url))
        }

        LinkUtils.makeClickableSpan(
            this,
            binding.inputLabelMtv,
            getString(R.string.register_have_account),
            getString(R.string.label_sign_in),
            false
        ) {
            navigateToLogin()
        }

        binding.submitMb.setOnClickWithDebounce {
            // The variable names do not follow the view ids. name comes from inputEmailEt, nric
            // from inputCodeEt, phone from inputAltEt, the email from inputPhoneEt and the
            // password confirmation from inputNameEt. Keep this mapping in mind when editing the
            // layout or the checks.
            val name = binding.inputEmailEt.text.toString()
            val nric = binding.inputCodeEt.text.toString()
            val phone = binding.inputAltEt.text.toString()
            val adr1 = binding.inputPhoneEt.text.toString()
            val pw = binding.inputPasswordEt.text.toString()
            val cpw = binding.inputNameEt.text.toString()
            val tnc = binding.agreeCheckBox.isChecked
            // Every check after the first also requires error to still be empty, so only the first
            // failure in this order is reported. For example, an empty name plus mismatched
            // passwords shows only the name message.
            var error = ""

            if (name.isEmpty()) {
                error = getString(R.string.register_error_name)
            }
            if (nric.isEmpty() && error.isEmpty()) {
                error = getString(R.string.register_error_nric)
            }
            if (phone.isEmpty() && error.isEmpty()) {
                error = getString(R.string.register_error_phone)
            }
            // The class allows only digits, '-' and '+', in any number, so "+60-123456" passes
            // while "012 3456" fails on the space. An empty value would match, but it was already
            // rejected above.
            val pattern = Pattern.compile("[0-9-+]*")
            if (!pattern.matcher(phone).matches() && error.isEmpty()) {
                error = getString(R.string.register_error_invalid_phone)
            }
            if (adr1.isEmpty() && error.isEmpty()) {
                error = getString(R.string.register_error_email)
            }
            if (!adr1.isValidEmail() && error.isEmpty()) {
                error = getString(R.string.register_error_invalid_email)
            }
            if (pw.isEmpty() && error.isEmpty()) {
                error = getString(R.string.register_error_password)
            }
            if (cpw.isEmpty() && error.isEmpty()) {
                error = getString(R.string.register_error_confirm_password)
            }
            // This runs only after both password fields are known to be non-empty, so a mismatch
            // message never hides a missing field.
            if (pw != cpw && error.isEmpty()) {
                error = getString(R.string.register_error_same_password)
            }
            if (!tnc && error.isEmpty()) {
                error = getString(R.string.register_error_tnc)
            }

            if (error.isNotEmpty()) {
                showToast(error, this)
            } else {
                // The map is built only when no error was found. ContactNo is sent in the form
                // returned by normalizeMalaysianPhone, while the other values are sent exactly as
                // typed.
                val data = hashMapOf<String, Any>(
                    "NRIC" to nric,
                    "DisplayName" to name,
                    "ContactNo" to phone.normalizeMalaysianPhone(),
                    "Email" to adr1,
                    "Password" to pw
                )

                // Loading is turned on before the request. RegisterCallback receives both the
                // submitted map and the view model.
                viewModel.isLoading.value = true
                viewModel.repository.register(data, RegisterCallback(data, viewModel))
            }
        }

        // The username from the intent goes into inputCodeEt, which is the field read as nric in
        // the submit handler.
        binding.inputCodeEt.setText(username)

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        viewModel.isSuccess.observe(this) {
            if (it) {
                startActivity(
                    Intent().setClass(this, AuthCodeActivity::class.java)
                        .putExtras(
                            Bundle().apply {
                                // AuthCodeActivity receives viewModel.username under its
                                // username key, plus a flag marking this as a registration flow.
                                putString("reset_password_username_extras", viewModel.username)
                                putBoolean("reset_password_is_register_extras", true)
                            }
                        )
                )
                // finish() removes this screen, so leaving AuthCodeActivity does not return to the
                // filled-in form.
                finish()
            }
        }
    }
}
