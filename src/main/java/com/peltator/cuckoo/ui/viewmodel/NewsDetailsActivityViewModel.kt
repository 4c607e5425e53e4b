/*
 * Holds the user repository, a news id that starts empty and a LiveData for its detail; nothing in
 * this class fills newsDetail.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.NotificationDetailData
import javax.inject.Inject

public class NewsDetailsActivityViewModel @Inject constructor(
    public val repository: UserRepository
) : LoadingViewModel() {
    public val newsDetail: MutableLiveData<NotificationDetailData> = MutableLiveData()
    public var newsId: String = ""
}
