package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import javax.inject.Inject

class ForgotPasswordActivityViewModel @Inject constructor(
    val accountRepository: UserRepository,
) : LoadingViewModel() {

  /**
   * There is one result per step: send code, verify code, reset password. username and otpCode
   * carry values between steps.
   */
  val sendOtpLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  val verifyOtpLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  val resetPasswordLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  var isRegister:Boolean = false
  var username = ""
  var otpCode = ""
}
