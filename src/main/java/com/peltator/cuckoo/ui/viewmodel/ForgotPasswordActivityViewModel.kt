package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import javax.inject.Inject

class ForgotPasswordActivityViewModel @Inject constructor(
    val accountRepository: UserRepository,
) : LoadingViewModel() {

  /**
   * There is one result per step: send code, verify code, reset password. emailAddress and otpCode
   * carry values between steps.
   */
  val sendOtpLiveData: s_2<Boolean> = s_2<Boolean>()
  val verifyOtpLiveData: s_2<Boolean> = s_2<Boolean>()
  val resetPasswordLiveData: s_2<Boolean> = s_2<Boolean>()
  var isResendEnabled:Boolean = false
  var emailAddress = ""
  var otpCode = ""
}
