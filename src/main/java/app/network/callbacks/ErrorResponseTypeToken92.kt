/*
 * Gson TypeToken for BaseErrorResponse; ParsePreLoginErrorBody decodes pre-login error bodies with
 * it.
 */
package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorResponseTypeToken92 : TypeToken<BaseErrorResponse>() {
}
