package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import app.network.callbacks.MainRepository
import com.peltator.cuckoo.network.model.SettingsLinkData
import javax.inject.Inject

/**
 * Takes settingsRepository as MainRepository and authRepository as UserRepository; links are
 * exposed as LiveData for observers.
 */
public class SettingsActivityViewModel @Inject constructor(
    public val settingsRepository: MainRepository,
    public val authRepository: UserRepository
) : LoadingViewModel() {

    public val settingsLinks: MutableLiveData<ArrayList<SettingsLinkData>> = MutableLiveData()
    public val loadingState: MutableLiveData<Boolean> = MutableLiveData()
}
