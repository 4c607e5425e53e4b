/*
 * Maps the outcome of a security question request for a username onto a ResponseListener of
 * SecurityQuestionData lists. The user repository serves twice: it is handed to the
 * ResponseCallback base, and it is the service that a retry calls again with the same listener and
 * username.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.SecurityQuestionData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.SecurityQuestionListResponse
import java.util.ArrayList

internal class SecurityQuestionListRequest(val service: UserRepository, val callback: ResponseListener<ArrayList<SecurityQuestionData>>, val username: String,
) : ResponseCallback<BaseDataResponse<SecurityQuestionListResponse>, BaseErrorResponse>(service) {

    override fun onRetry() {
        // A retry repeats the question request with the same listener and username.
        service.getSecurityQuestions(callback, username = username)
    }

    /**
     * Error text goes to showError, while cs required text goes to showMessage.
     */
    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<SecurityQuestionListResponse>) {
        // The body's resultset is a SecurityQuestionListResponse, so its questionList is unwrapped
        // and only that list reaches the listener.
        callback.onResult(responseData.resultset.questionList)
    }
}
