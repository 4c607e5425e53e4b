/*
 * Holds the user repository and a username that starts empty.
 */
package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import javax.inject.Inject

public class RegisterActivityViewModel @Inject constructor(
    public val repository: UserRepository
) : LoadingViewModel() {

    public var username: String = ""
}
