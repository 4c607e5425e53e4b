package apiresult

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * What one Retrofit call came to, as the repositories' callbacks sort it: a reply with a code in
 * the success range, a reply with any other code, or an exception (transport failure, or an error
 * while sorting the reply).
 */
sealed class ApiResult<out T> {

    /**
     * A reply whose HTTP code is in [ApiResults.successCodes]. The parsed body may still be null.
     * The callbacks read it as data, body, value or result(); all are the same parsed body.
     */
    class SuccessResult<out T>(value: Response<out T>) : ApiResult<T>() {
        val response: Response<out T> = value
        val data: T? = value.body()
        val body: T? get() = data
        val value: T? get() = data
        fun body(): T? = data
        fun value(): T? = data
        fun result(): T? = data
    }
}

/**
 * A reply whose HTTP code is outside the success range. The error body can be read once.
 */
class HttpErrorResult<out T>(val response: Response<out T>) : ApiResult<T>() {
    val code: Int = response.code()
    val errorBody: ResponseBody? = response.errorBody()
    val body: ResponseBody? get() = errorBody
}

/**
 * The call failed or its reply could not be sorted; no HTTP reply is given on.
 */
class ExceptionResult(val throwable: Throwable) : ApiResult<Nothing>() {
    val exception: Throwable get() = throwable
}
