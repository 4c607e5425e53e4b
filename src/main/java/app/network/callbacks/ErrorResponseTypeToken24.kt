package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * Captures BaseErrorResponse for Gson when an order-detail call fails.
 */
class ErrorResponseTypeToken24 : TypeToken<BaseErrorResponse>()
