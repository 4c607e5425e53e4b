package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * Gives Gson the BaseErrorResponse type, used when a general call fails.
 */
class ErrorResponseTypeToken15 : TypeToken<BaseErrorResponse>()
