package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns Retrofit callbacks for the address-detail request into ApiCallback events on the wrapped
 * AddressSubCall.
 */
class AddressSubCallback(addressSubCall: AddressSubCall) : Callback<BaseDataResponse<AddressSubData>> {
    private val callback: ApiCallback<Any, Any> = addressSubCall
    override fun onResponse(call: Call<BaseDataResponse<AddressSubData>>, response: Response<BaseDataResponse<AddressSubData>>) {
        val result: ApiResult<BaseDataResponse<AddressSubData>> = try {
            // Codes in ApiResults.successCodes count as success, and any other code becomes an
            // HttpErrorResult. An exception thrown while wrapping is caught and ends as
            // callback.onFinish().
            if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else
                HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                // A body that is not valid BaseErrorResponse JSON makes the task throw. That is
                // logged and reported as reportError instead of leaving onResponse.
                AddressSubResponseErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }
    }

    override fun onFailure(call: Call<BaseDataResponse<AddressSubData>>, throwable: Throwable) {
        // The throwable is wrapped as an ExceptionResult, so this dispatch reaches
        // callback.onFinish().
        val result: ApiResult<BaseDataResponse<AddressSubData>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                AddressSubErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

    // Parses the error body of an unsuccessful response and reports it to the callback.
    class AddressSubResponseErrorTask(val result: HttpErrorResult<BaseDataResponse<AddressSubData>>,
                                val callback: ApiCallback<Any, Any>) : () -> Any {

        /**
         * With no body, str is null. Gson returns null for null input, so onError can get a null
         * error object. Bad JSON throws to the caller.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorResponseTypeToken26().let { type ->
                        gson.fromJson<BaseErrorResponse>(str, type.type)
                    }
                }
            }.let { d ->
                callback.onError(result.code, d)
            }
            // Returned only because the task implements () -> Any.
            return Unit
        }
    }



    // Parses the error body of a failed call and reports it to the callback.
    class AddressSubErrorTask(val result: HttpErrorResult<BaseDataResponse<AddressSubData>>,
                                val callback: ApiCallback<Any, Any>) : () -> Any {

        /**
         * Same parsing as the response task but with ErrorTypeTokenM4. A null body yields a null
         * error object.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorTypeTokenM4().let { type ->
                        gson.fromJson<BaseErrorResponse>(str, type.type)
                    }
                }
            }.let { d ->
                callback.onError(result.code, d)
            }

            // Returned only because the task implements () -> Any.
            return Unit
        }
    }


}
