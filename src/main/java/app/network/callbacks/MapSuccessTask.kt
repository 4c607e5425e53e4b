package app.network.callbacks

import com.google.gson.reflect.TypeToken
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson

/**
 * result must be a u6.a_2. Any other variant makes the cast throw ClassCastException.
 */
class MapSuccessTask(
    private val result: u6.c_2<*>,
    private val callback: ApiCallback<Any, Any>
) : () -> Unit {

    // Parses the error body and reports it with the status code
    override fun invoke() {
        val errorBody: z8.c0_2? = (result as u6.a_2<*>).c
        // The error is parsed into a generic map rather than a typed error class.
        val error: Any = createGson().fromJson(errorBody?.a(), object : TypeToken<Map<String, Any>?>() {}.type)
        callback.onError(
                android.support.v4.media.a_2.f((result as u6.a_2<*>).b),
                error
        )
    }

}
