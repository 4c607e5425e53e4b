/*
 * Captures BaseErrorResponse as a Type, which ApptDetailCallback's onResponse passes to Gson.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenFour : TypeToken<BaseErrorResponse>()
