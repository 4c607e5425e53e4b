package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * Supplies Gson with BaseErrorResponse when parsing general-call HTTP error bodies.
 */
class ErrorResponseTypeToken4 : TypeToken<BaseErrorResponse>()
