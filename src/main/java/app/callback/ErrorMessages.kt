/*
 * Turns a possibly null error response into one display string, falling back to a localized
 * default.
 */
package app.callback

import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

object ErrorMessages {

    /**
     * The order is non-empty data, then non-empty message, then label_error_desc. For example,
     * empty data with the message "Timeout" returns "Timeout".
     */
    fun getErrorMessage(errorObj: BaseErrorResponse?): String {
        var errorMessage = MyApplication.instance.getString(R.string.label_error_desc)

        if (errorObj != null) {
            if (errorObj.data.isNullOrEmpty()) {
                if (!errorObj.message.isNullOrEmpty()) {
                    errorMessage = errorObj.message
                }
            } else {
                errorMessage = errorObj.data
            }
        }
        return errorMessage
    }
}
