/*
 * Adds no members; it only supplies userRepository alongside the inherited loading state.
 */
package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import javax.inject.Inject

class LoginActivityViewModel @Inject constructor(
  val userRepository: UserRepository
): LoadingViewModel()
