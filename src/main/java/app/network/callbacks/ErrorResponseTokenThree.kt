/*
 * Extending TypeToken lets Gson read the BaseErrorResponse type from an instance's type property.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTokenThree : TypeToken<BaseErrorResponse>()
