/*
 * Captures BaseErrorResponse as a Type, which ApptDetailCallback's onFailure passes to Gson.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenOne : TypeToken<BaseErrorResponse>()
