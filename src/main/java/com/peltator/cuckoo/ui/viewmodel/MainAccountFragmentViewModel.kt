package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.network.model.UserProfileData
import javax.inject.Inject

/**
 * Holds the user profile, which is null until set, and the settings link list, next to the home
 * and account repositories. It declares no methods.
 */
class MainAccountFragmentViewModel @Inject constructor(
  val homeRepository: MainRepository,
  val accountRepository: UserRepository,
) : LoadingViewModel() {

  var userProfile: UserProfileData? = null
  var settingsLinks = ArrayList<SettingsLinkData>()
  
}
