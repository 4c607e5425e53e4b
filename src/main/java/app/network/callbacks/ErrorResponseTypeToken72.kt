/*
 * Gson TypeToken for BaseErrorResponse; StringResponseCallback.ParseFailedBody decodes bodies with
 * it.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTypeToken72 : TypeToken<BaseErrorResponse>() {
}
