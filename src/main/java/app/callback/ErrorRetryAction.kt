/*
 * A no-argument function that, when invoked, repeats getAddressList using the handler's own
 * repository and callback.
 */
package app.callback

import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorRetryAction(val callback: ResultCallback<BaseDataResponse<*>, BaseErrorResponse>) : () -> Unit {
    override fun invoke() {
        // The callback must be a UserRepository.AddressListHandler, since this cast is how the
        // repository and the inner callback are reached.
        val handler = callback as UserRepository.AddressListHandler
        handler.userRepository.getAddressList(handler.callback)
    }
}
