/*
 * Gson TypeToken subclass whose type property is BaseErrorResponse, for Gson deserialization.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenSeven : TypeToken<BaseErrorResponse>()
