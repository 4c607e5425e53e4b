/*
 * TypeToken subclass fixing BaseErrorResponse as the Type a Gson call can deserialize into.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenTwo : TypeToken<BaseErrorResponse>()
