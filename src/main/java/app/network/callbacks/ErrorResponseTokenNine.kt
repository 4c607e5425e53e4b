/*
 * Subclasses Gson's TypeToken so its type property yields BaseErrorResponse for deserialization.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenNine : TypeToken<BaseErrorResponse>()
