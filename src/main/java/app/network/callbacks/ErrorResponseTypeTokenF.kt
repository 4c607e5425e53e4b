/*
 * Subclasses Gson's TypeToken, fixing its captured type to BaseErrorResponse.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

internal class ErrorResponseTypeTokenF : TypeToken<BaseErrorResponse>()
