/*
 * Subclassing TypeToken captures BaseErrorResponse as a reflectable Gson type.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorTypeTokenL5 : TypeToken<BaseErrorResponse>()
