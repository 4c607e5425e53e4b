/*
 * Adapts a ResponseCallback into a no-argument function whose invocation calls its onRetry hook.
 */
package app.callback

import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class RetryAction(val callback: ResponseCallback<BaseDataResponse<*>, BaseErrorResponse>) : () -> Unit {
    override fun invoke() {
        callback.onRetry()
    }
}
