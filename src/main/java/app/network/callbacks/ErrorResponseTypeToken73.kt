/*
 * Gson TypeToken subclass whose type property names BaseErrorResponse for fromJson parsing.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

internal class ErrorResponseTypeToken73 : TypeToken<BaseErrorResponse>()
