package app.network.callbacks

import apiresult.ApiResult
import apiresult.ApiResults
import apiresult.ExceptionResult
import apiresult.HttpErrorResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns Retrofit callbacks for the state list into ApiCallback events on the given
 * AddressStatesPresenter.
 */
class AddressStateListCallback(addressStatesPresenter: AddressStatesPresenter) : Callback<BaseDataResponse<ArrayList<AddressStateData>>> {
    private val callback: ApiCallback<Any, Any> = addressStatesPresenter
    override fun onResponse(call: Call<BaseDataResponse<ArrayList<AddressStateData>>>, response: Response<BaseDataResponse<ArrayList<AddressStateData>>>) {
        val result: ApiResult<BaseDataResponse<ArrayList<AddressStateData>>> = try {
            // Codes in ApiResults.successCodes count as success, and any other code becomes an
            // HttpErrorResult. An exception thrown while wrapping the response is caught here. It
            // is reported as callback.onFinish() rather than escaping.
            if (response.code() in ApiResults.successCodes) ApiResult.SuccessResult(response) else
                HttpErrorResult(response)
        } catch (e: Exception) {
            ExceptionResult(e)
        }
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                // The task throws when the body is not valid BaseErrorResponse JSON. That is
                // logged and turned into reportError.
                AddressStateResponseErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            is ExceptionResult -> callback.onFinish()
        }

    }

    override fun onFailure(call: Call<BaseDataResponse<ArrayList<AddressStateData>>>, throwable: Throwable) {
        // The throwable is wrapped as an ExceptionResult, so this dispatch reaches
        // callback.onFinish().
        val result: ApiResult<BaseDataResponse<ArrayList<AddressStateData>>> = ExceptionResult(throwable)
        when (result) {
            is ApiResult.SuccessResult -> callback.onSuccess(result.data)
            is HttpErrorResult -> try {
                AddressStateErrorTask(result, callback)()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                callback.reportError()
            }
            else -> callback.onFinish()
        }
    }

    // Parses the error body of a failed call and reports it to the callback.
    class AddressStateErrorTask(val result: HttpErrorResult<BaseDataResponse<ArrayList<AddressStateData>>>,
                                val callback: ApiCallback<Any, Any>) : () -> Any {

        /**
         * With no body, str is null. Gson returns null for null input, so onError may receive a
         * null error object. Malformed JSON throws out of invoke.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorResponseTokenTwo().let { type ->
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



    // Parses the error body of an unsuccessful response and reports it to the callback.
    class AddressStateResponseErrorTask(val result: HttpErrorResult<BaseDataResponse<ArrayList<AddressStateData>>>,
                                val callback: ApiCallback<Any, Any>) : () -> Any {

        /**
         * Runs for non-success codes from onResponse. A null body gives a null error object, and
         * bad JSON throws to the caller.
         */
        override fun invoke(): Any {
            createGson().let { gson ->
                result.body?.string().let { str ->
                    ErrorTypeTokenN1().let { type ->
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
