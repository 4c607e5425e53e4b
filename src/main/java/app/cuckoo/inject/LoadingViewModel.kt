/*
 * Base view model exposing loading and success LiveData flags and a plain error message.
 */
package app.cuckoo.inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class LoadingViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val isSuccess = MutableLiveData<Boolean>()
    var errorMessage: String = ""
}
