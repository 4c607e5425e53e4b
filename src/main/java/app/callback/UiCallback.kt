package app.callback

import com.peltator.cuckoo.base.MyApplication

interface UiCallback {
    fun showMessage(message: String)

    fun showError(message: String)

    fun onRetry()

    /**
     * The toasts go to whatever MyApplication.instance.currentActivity holds at the moment of the
     * call; with no screen left, none is shown.
     */
    companion object ToastHelper {
        fun showErrorToast(message: String) {
            MyApplication.instance.currentActivity?.showErrorToast(message)
        }

        fun showInfoToast(message: String) {
            MyApplication.instance.currentActivity?.showInfoToast(message)
        }
    }
}
