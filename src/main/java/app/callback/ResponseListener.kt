/*
 * The receiver contract for request outcomes, with companion helpers that show toasts on the
 * current activity and do nothing when none is set.
 */
package app.callback

import com.peltator.cuckoo.base.MyApplication

interface ResponseListener<in T> {
    fun onResult(response: T)

    fun showMessage(message: String)

    fun showError(message: String)

    companion object ToastHelperGeneric {
        fun showErrorToast(message: String) {
            MyApplication.instance.currentActivity?.showErrorToast(message)
        }

        fun showInfoToast(message: String) {
            MyApplication.instance.currentActivity?.showInfoToast(message)
        }
    }
}
