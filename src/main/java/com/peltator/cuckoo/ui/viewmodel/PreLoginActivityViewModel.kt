/*
 * Holds the user repository and a LiveData for pre-login response data; nothing in this class
 * sends a request or posts a value.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import javax.inject.Inject

public class PreLoginActivityViewModel @Inject constructor(
    public val repository: UserRepository
) : LoadingViewModel() {

    /* ---------- DATA ---------- */

    public val preLoginData: MutableLiveData<PreLoginResponseData> =
        MutableLiveData()
}
