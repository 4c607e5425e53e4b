/*
 * Lets the user view and edit their profile and change their photo. setupViews builds the gender
 * choices, wires the photo, date, gender and save controls, and registers observers on the view
 * model's LiveData. Only then does it request the profile. The load, update and photo upload each
 * hand a callback object holding the view model to the account repository, and the observers react
 * to isLoading, isSuccess and updateResultLiveData. A successful update or a started upload sends
 * two local broadcasts, and a successful update also closes the screen.
 */
package com.peltator.cuckoo.ui.activity.settings

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cuckoo.inject.EditProfileActivity2
import base.DateSetListener
import base.GenderSpinnerListener
import callback.ImageUploadCallback
import callback.ProfileLoadCallback
import callback.UpdateProfileCallback
import com.bumptech.glide.Glide
import com.lanvafen.core.extension.isValidEmail
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.EditProfileActivityViewModel
import app.cuckoo.inject.ImagePickerDialogListener
import app.binding.EditProfileBaseBinding
import com.peltator.cuckoo.di.AppComponent
import app.ui.dialog.normalizeMalaysianPhone
import java.util.Calendar
import java.util.HashMap
import java.util.regex.Pattern

class EditProfileActivity : EditProfileActivity2<EditProfileBaseBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this activity, so it outlives configuration changes. Every repository call and
     * observer goes through this one instance.
     */
    val viewModel: EditProfileActivityViewModel by viewModels()

    override fun setupViews() {
        setLightStatusBar()

        with(binding) {

            setupTopBar(
                topBar,
                false,
                getString(R.string.edit_profile_title),
                true
            )

            // Male is first and female second. The same two label strings are compared when saving
            // and loading, so they must match exactly.
            val genderList = ArrayList<String>()
            genderList.add(getString(R.string.label_male))
            genderList.add(getString(R.string.label_female))

            val genderAdapter =
                ArrayAdapter(this@EditProfileActivity, R.layout.view_general_spinner_item, genderList)
            genderAdapter.setDropDownViewResource(R.layout.view_general_spinner_item)

            // The listener gets the same list instance that backs the adapter.
            genderSpinner.listener = GenderSpinnerListener(genderList, this@EditProfileActivity)
            genderSpinner.setAdapter(genderAdapter)

            uploadImageText.setOnClickWithDebounce {
                val optionTakePhoto = getString(R.string.label_image_selection_take_photo)
                val optionFromGallery = getString(R.string.label_image_selection_from_gallery)
                // Cancel is the third item. The listener receives the whole array plus the two
                // option labels to tell which item was chosen.
                val options = arrayOf<CharSequence>(optionTakePhoto, optionFromGallery, getString(R.string.label_cancel))

                val builder = AlertDialog.Builder(this@EditProfileActivity)
                builder.setTitle(getString(R.string.label_image_selection_title))
                builder.setItems(options, ImagePickerDialogListener(options, optionTakePhoto, this@EditProfileActivity, optionFromGallery))
                builder.show()
            }

            dobText.setOnClickWithDebounce {
                // The picker always opens at today's date, not at the date already shown in
                // dobText.
                val calendar = Calendar.getInstance()
                val dateSetListener = DateSetListener(this@EditProfileActivity)
                DatePickerDialog(
                    this@EditProfileActivity,
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            genderText.setOnClickWithDebounce {
                // Tapping the gender text opens the spinner's own dropdown.
                genderSpinner.performClick()
            }

            saveButton.setOnClickWithDebounce {
                val name = nameInput.text.toString()
                val email = emailInput.text.toString()
                val phone = phoneInput.text.toString()

                var dob = dobText.text.toString()
                val gender = genderText.text.toString()

                val currentPassword = currentPasswordInput.text.toString()
                val newPassword = newPasswordInput.text.toString()
                val confirmPassword = confirmPasswordInput.text.toString()

                // An empty message means no rule has failed yet. Each later check runs only while
                // it is still empty, so the first failing rule wins. For example, an empty name
                // together with a bad email shows only the name warning.
                var messageWarning = ""

                // Validation of name.
                if (name.isEmpty()) {
                    messageWarning = getString(R.string.edit_profile_name_warning)
                }

                // Validation of email address.
                if (email.isEmpty() && messageWarning.isEmpty()) {
                    messageWarning = getString(R.string.edit_profile_email_warning)
                }

                // An empty email is caught by the previous check first, so this warning covers
                // only non-empty, malformed addresses.
                if ((email.isValidEmail().not()) && messageWarning.isEmpty()) {
                    messageWarning = getString(R.string.edit_profile_invalid_email_warning)
                }

                // Validation of phone number.
                if (phone.isEmpty() && messageWarning.isEmpty()) {
                    messageWarning = getString(R.string.edit_profile_phone_warning)
                }

                // matches() needs the whole string to be digits, '-' or '+' in any order. "+60-12"
                // passes, while "012 345" fails because of the space. An empty string would also
                // match, but the earlier check has already caught it.
                val matcher = Pattern.compile("[0-9-+]*").matcher(phone)
                if (!matcher.matches() && messageWarning.isEmpty()) {
                    messageWarning = getString(R.string.edit_profile_invalid_phone_warning)
                }

                // Validation of password.
                if (messageWarning.isEmpty() && (currentPassword.isNotEmpty() || newPassword.isNotEmpty() || confirmPassword.isNotEmpty())) {
                    if (currentPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
                        messageWarning = getString(R.string.edit_profile_password_warning)
                    } else if (newPassword != confirmPassword) {
                        messageWarning = getString(R.string.edit_profile_password_confirm_warning)
                    }
                }

                if (messageWarning.isNotEmpty()) {
                    showError(messageWarning)
                } else {
                    // The placeholder text means no date was picked, so an empty string is sent
                    // instead.
                    if (dob == getString(R.string.edit_profile_select_dob)) {
                        dob = ""
                    }

                    // Maps the label back to a code. Any other text, such as the select-gender
                    // prompt, becomes an empty string.
                    val genderInitial = if (gender == getString(R.string.label_male)) {
                        "M"
                    } else if (gender == getString(R.string.label_female)) {
                        "F"
                    } else {
                        ""
                    }

                    val data: HashMap<String, Any> = HashMap()

                    // Stops before AppComponent.userData is read if the component has not been set
                    // up.
                    if (AppComponent.instance == null) {
                        throw VerifyError("component is not initialized.")
                    }
                    val userData = AppComponent.userData
                    val userName = userData.getCurrentUser()?.username
                    // Falls back to an empty string when there is no current user.
                    data["username"] = userName ?: ""
                    data["name"] = name
                    data["email"] = email
                    // Validation ran on the raw text, but the normalized form is what gets sent.
                    data["contactNo"] = phone.normalizeMalaysianPhone()
                    data["dob"] = dob
                    data["gender"] = genderInitial
                    data["currentPassword"] = currentPassword
                    // Only the new password is sent. The confirm field is checked locally and
                    // never leaves the screen.
                    data["newConfirmPassword"] = newPassword

                    // postValue delivers on the main thread later, and the isLoading observer then
                    // shows the loader.
                    viewModel.isLoading.postValue(true)
                    viewModel.accountRepository.updateProfile(data, UpdateProfileCallback(viewModel))
                }
            }

            viewModel.isLoading.observe(this@EditProfileActivity, Observer {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

            // Fills the form only when the flag is true and a profile is present. An empty dob or
            // gender leaves the current text as it is. A gender code other than M or F shows the
            // select-gender prompt.
            viewModel.isSuccess.observe(this@EditProfileActivity, Observer {
                val profileData = viewModel.userProfile
                if (it && profileData != null) {

                    nameInput.setText(profileData.name)
                    emailInput.setText(profileData.email)
                    phoneInput.setText(profileData.contactNo)

                    if (profileData.dob.isNotEmpty()) {
                        dobText.setText(profileData.dob)
                    }

                    if (profileData.gender.isNotEmpty()) {
                        val gender = profileData.gender
                        genderText.setText(
                            if (gender == "M") {
                                getString(R.string.label_male)
                            } else if (gender == "F") {
                                getString(R.string.label_female)
                            } else {
                                getString(R.string.edit_profile_select_gender)
                            }
                        )
                    }

                    Glide.with(this@EditProfileActivity)
                        .load(profileData.profilePicUrl)
                        .into(binding.profileImage)

                    // Shows the verified badge only when isPasseKyc is true.
                    if (profileData.isPasseKyc) {
                        binding.verifiedImage.setVisible()
                    } else {
                        binding.verifiedImage.setInvisible()
                    }
                }
            })

            // On true, the screen notifies other screens and then closes. On false, it stays open
            // with the user's input kept.
            viewModel.updateResultLiveData.observe(this@EditProfileActivity, Observer {

                if (it) {
                    sendUpdateBroadcasts()
                    onBackPressed()
                }
            })

            // Runs after all observers are registered, so the loading state and the loaded profile
            // reach them.
            viewModel.isLoading.postValue(true)
            viewModel.accountRepository.getUserProfile(ProfileLoadCallback(viewModel))
        }
    }

    /**
     * imageFile is checked for null before each use. The local file is shown at once, before the
     * upload starts. The broadcasts go out as soon as the upload is started, not when it finishes.
     */
    override fun onImageSaved() {
        if (imageFile != null) {
            Glide.with(this@EditProfileActivity).load(imageFile!!).into(binding.profileImage)
            viewModel.isLoading.postValue(true)
            viewModel.accountRepository.uploadProfilePic(imageFile!!, ImageUploadCallback(viewModel))
            sendUpdateBroadcasts()
        }
    }

    /**
     * Uses LocalBroadcastManager, so only receivers in this process that are registered for these
     * two action strings are notified.
     */
    fun sendUpdateBroadcasts() {
        val mainIntent = Intent("update_main_account_intent")
        LocalBroadcastManager.getInstance(this@EditProfileActivity)
            .sendBroadcast(mainIntent)

        val homeIntent = Intent("update_main_home_intent")
        LocalBroadcastManager.getInstance(this@EditProfileActivity)
            .sendBroadcast(homeIntent)
    }
}
