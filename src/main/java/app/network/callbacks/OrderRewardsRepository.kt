package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.logging.log
import app.network.result.ApiResult
import app.network.result.ApiResults
import app.network.result.ExceptionResult
import app.network.result.HttpErrorResult
import app.network.result.SuccessResult
import com.lanvafen.core.network.ApiCallback
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.network.model.InvoiceDetailData
import com.peltator.cuckoo.network.model.OrderCategory
import com.peltator.cuckoo.network.model.OrderData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Groups the Retrofit callback adapters and retryable request handlers for the order, category and
 * invoice endpoints.
 */
class OrderRewardsRepository {
    /**
     * Adapts a Retrofit callback whose payload is ignored to ApiCallback. It reports an outcome in
     * one of four ways: onSuccess, onError with the parsed error body, onUnexpectedError, or
     * reportError.
     */
    class VoidResponseCallback(
        private val callback: ApiCallback<BaseDataResponse<Any>>
    ) : Callback<BaseDataResponse<Any>> {
        override fun onResponse(call: Call<BaseDataResponse<Any>>, response: Response<BaseDataResponse<Any>>) {
            // Codes inside the success range count as success, anything else as an HTTP error
            val result: ApiResult<BaseDataResponse<Any>> = try {
                // Success is decided by the raw HTTP code against ApiResults.successRange, not by
                // Retrofit's own success flag.
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                // Any exception thrown while building the result is reported through reportError()
                // instead of escaping the Retrofit callback.
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        // The error body may be null. If parsing throws, the catch below still
                        // leaves the caller with exactly one notification.
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), VoidResponseErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        // A parse failure is logged and turned into onUnexpectedError(), so it is
                        // kept apart from a server error that did parse.
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<Any>>, throwable: Throwable) {
            // A transport failure is always wrapped as ExceptionResult, so this call ends in
            // callback.reportError() and never in onSuccess or onError.
            val result: ApiResult<BaseDataResponse<Any>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), VoidResponseFailureErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Same outcome mapping as VoidResponseCallback, for an order list payload.
     */
    class OrderListCallback(
        private val callback: ApiCallback<BaseDataResponse<ArrayList<OrderData>>>
    ) : Callback<BaseDataResponse<ArrayList<OrderData>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<OrderData>>>, response: Response<BaseDataResponse<ArrayList<OrderData>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderData>>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), OrderListErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<OrderData>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderData>>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), OrderListFailureErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Keeps status and page so a retry asks for the same page of the same status. Error and
     * message text are forwarded to the listener.
     */
    class OrderListRequest(
        private val listener: ResponseListener<ArrayList<OrderData>>,
        private val repository: OrderRewardsRepository,
        private val status: String,
        private val page: Int,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<OrderData>>, BaseErrorResponse>(accountService) {
        override fun onRetry() {
            // The retry goes back through the repository with the same listener, so its result
            // reaches the same screen.
            repository.getOrders(status, page, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            // A message that needs support is shown through showMessage, not showError.
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<OrderData>>) {
            // Only resultset is handed on; the rest of the response wrapper is dropped.
            listener.onResult(responseData.resultset)
        }
    }

    /**
     * Same outcome mapping as VoidResponseCallback, for an order category list payload.
     */
    class OrderCategoriesCallback(
        private val callback: ApiCallback<BaseDataResponse<ArrayList<OrderCategory>>>
    ) : Callback<BaseDataResponse<ArrayList<OrderCategory>>> {
        override fun onResponse(call: Call<BaseDataResponse<ArrayList<OrderCategory>>>, response: Response<BaseDataResponse<ArrayList<OrderCategory>>>) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderCategory>>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), OrderCategoriesErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<ArrayList<OrderCategory>>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<ArrayList<OrderCategory>>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), OrderCategoriesFailureErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Holds no arguments because the category request takes none, so a retry repeats it unchanged.
     */
    class OrderCategoriesRequest(
        private val listener: ResponseListener<ArrayList<OrderCategory>>,
        private val repository: OrderRewardsRepository,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<ArrayList<OrderCategory>>, BaseErrorResponse>(accountService) {
        override fun onRetry() {
            repository.getOrderCategories(listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<ArrayList<OrderCategory>>) {
            listener.onResult(responseData.resultset)
        }
    }

    /**
     * Same outcome mapping as VoidResponseCallback, for an invoice detail payload.
     */
    class InvoiceDetailCallback(
        private val callback: ApiCallback<BaseDataResponse<InvoiceDetailData>>
    ) : Callback<BaseDataResponse<InvoiceDetailData>> {
        override fun onResponse(call: Call<BaseDataResponse<InvoiceDetailData>>, response: Response<BaseDataResponse<InvoiceDetailData>>) {
            val result: ApiResult<BaseDataResponse<InvoiceDetailData>> = try {
                if (response.raw().code in ApiResults.successRange) {
                    SuccessResult(response)
                } else {
                    HttpErrorResult(response)
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), InvoiceDetailErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }

        override fun onFailure(call: Call<BaseDataResponse<InvoiceDetailData>>, throwable: Throwable) {
            val result: ApiResult<BaseDataResponse<InvoiceDetailData>> = ExceptionResult(throwable)
            when (result) {
                is SuccessResult -> callback.onSuccess(result.data)
                is HttpErrorResult -> {
                    try {
                        val errorData = createGson().fromJson<BaseErrorResponse>(result.body?.string(), InvoiceDetailFailureErrorTypeToken().type)
                        callback.onError(result.errorInfo.statusCode(), errorData)
                    } catch (e: Exception) {
                        e.log()
                        callback.onUnexpectedError()
                    }
                }
                is ExceptionResult -> callback.reportError()
            }
        }
    }

    /**
     * Stores orderId, invoiceId and accessToken so that onRetry can rebuild the identical request.
     */
    class InvoiceDetailRequest(
        private val listener: ResponseListener<InvoiceDetailData>,
        private val repository: OrderRewardsRepository,
        private val orderId: String,
        private val invoiceId: String,
        private val accessToken: String,
        accountService: AccountService
    ) : ResponseCallback<BaseDataResponse<InvoiceDetailData>, BaseErrorResponse>(accountService) {
        override fun onRetry() {
            // The retry reuses the stored accessToken rather than reading a new one.
            repository.getInvoiceDetail(orderId, invoiceId, accessToken, listener)
        }

        override fun onErrorMessage(message: String) {
            listener.showError(message)
        }

        override fun onCsRequired(message: String) {
            listener.showMessage(message)
        }

        override fun onResult(responseData: BaseDataResponse<InvoiceDetailData>) {
            // Only resultset reaches the listener, as in the list requests.
            listener.onResult(responseData.resultset)
        }
    }
}
