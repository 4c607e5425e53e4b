/*
 * Holds the profile being edited, which is null until set, and publishes the update outcome
 * through updateResultLiveData. It declares no methods.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.UserProfileData
import javax.inject.Inject

class EditProfileActivityViewModel @Inject constructor(
  val accountRepository: UserRepository,
) : LoadingViewModel() {

  var userProfile: UserProfileData? = null
  val updateResultLiveData = MutableLiveData<Boolean>()
}
