/*
 * Captures BaseErrorResponse as a Type; NotificationDetailCallback's onFailure hands it to Gson.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenEight : TypeToken<BaseErrorResponse>()
