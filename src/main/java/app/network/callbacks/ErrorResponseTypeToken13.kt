package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * Describes BaseErrorResponse for Gson when parsing order-detail error bodies.
 */
class ErrorResponseTypeToken13 : TypeToken<BaseErrorResponse>()
