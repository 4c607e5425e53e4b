/*
 * Captures BaseErrorResponse as a Gson TypeToken type for decoding JSON.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTypeToken162 : TypeToken<BaseErrorResponse>() {
}
