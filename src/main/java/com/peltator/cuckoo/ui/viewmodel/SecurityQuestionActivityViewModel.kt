package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.SecurityQuestionData
import javax.inject.Inject

public class SecurityQuestionActivityViewModel @Inject constructor(
    public val repository: UserRepository
) : LoadingViewModel() {

    /**
     * username starts empty and securityQuestions starts as an empty list; this class never
     * fills either.
     */
    public val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    public var username: String = ""
    public var securityQuestions: ArrayList<SecurityQuestionData> = arrayListOf()

}
