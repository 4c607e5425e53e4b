package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * Captures the BaseErrorResponse type so Gson can deserialize into it.
 */
class ErrorResponseTypeToken14 : TypeToken<BaseErrorResponse>()
