/*
 * Parses the error body of a notification-list HttpErrorResult into a BaseErrorResponse and sends
 * it with the status code to callback.onError. The list type parameter only matches the results of
 * NotificationListCallback, which runs this task inside a try block, and the success payload is
 * never read.
 */
package app.network.callbacks

import apiresult.ApiResult
import apiresult.HttpErrorResult
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ErrorBodyParseTask(
    private val result: ApiResult<BaseDataResponse<ArrayList<NotificationData>>>,
    private val callback: ApiCallback<Any, Any>) : () -> Unit
{
    override operator fun invoke() {
        // Valid only for an HttpErrorResult. Any other result throws ClassCastException, which the
        // caller turns into reportError.
        val data = result as HttpErrorResult
        // A null body passes null straight to fromJson rather than failing at the read. A body
        // that is not valid JSON throws, and NotificationListCallback logs that before calling
        // reportError.
        val error = createGson().fromJson<BaseErrorResponse>(
            data.body?.string(), object : TypeToken<BaseErrorResponse>() {}.type)
        callback.onError(data.code, error)
    }
}
