/*
 * Captures BaseErrorResponse as a Type for Gson, used in BillingListCallback's onFailure.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenFive : TypeToken<BaseErrorResponse>()
