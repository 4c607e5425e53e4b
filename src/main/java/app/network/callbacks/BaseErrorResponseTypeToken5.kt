/*
 * Gson TypeToken giving deserialization the BaseErrorResponse type at runtime.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class BaseErrorResponseTypeToken5 : TypeToken<BaseErrorResponse>()
