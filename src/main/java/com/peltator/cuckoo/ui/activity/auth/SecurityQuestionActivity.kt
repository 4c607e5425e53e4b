/*
 * Shows the security questions for a username and submits the chosen answers. setupViews wires the
 * observers first and then fetches the questions. A success flag attaches the adapter to the list,
 * and a second flag opens the success dialog. The isFromLogin extra decides both the dialog text
 * and where the user goes next. Back navigation is blocked until the dialog's action runs.
 */
package com.peltator.cuckoo.ui.activity.auth

import app.adapter.SecurityQuestionAdapter
import android.os.Bundle
import androidx.activity.viewModels
import app.auth.SecurityQuestionActivityBase
import app.ui.callback.SecurityQuestionCallback
import app.ui.callback.SecurityQuestionListCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.SecurityQuestionActivityViewModel
import app.binding.SecurityQuestionBaseBinding
import session.UserSessionHelper

class SecurityQuestionActivity : SecurityQuestionActivityBase<SecurityQuestionBaseBinding>() {

    private val viewModel: SecurityQuestionActivityViewModel by viewModels()
    /**
     * The adapter is created with the activity but attached to the list only after the questions
     * load successfully.
     */
    private val adapter = SecurityQuestionAdapter(this)
    /**
     * Defaults to false when no extras arrive, which selects the registration path.
     */
    private var isFromLogin = false
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            isFromLogin = getBoolean("register_security_is_from_login_extras", false)
            // The username extra is sent with the question fetch and as
            // "username" on submit.
            viewModel.username = getString("register_security_username_extras", "")
        }
    }

    override fun setupViews() {
        /**
         * Initialize layout view components.
         */
        setLightStatusBar()
        setupTopBar(binding.topBar, false, getString(R.string.security_question_title), true)
        binding.doneButton.setOnClickWithDebounce {
            val listData = adapter.items
            val answerList = arrayListOf<HashMap<String, Any>>()
            var isValidate = true
            // The loop keeps going after a missing answer, so isValidate stays false if any item
            // has no answer.
            for (item in listData) {
                if (item.selectedAnswer.isNullOrEmpty()) {
                    isValidate = false
                } else {
                    // Each answer is sent as a map of the question's qid and the selected text.
                    val hashMap = hashMapOf<String, Any>().apply {
                        put("qID", item.qid)
                        put("answer", item.selectedAnswer ?: "")
                    }
                    answerList.add(hashMap)
                }
            }
            if (isValidate) {
                // The payload holds the username and the list of answers, one entry per question.
                val submitMap = hashMapOf<String, Any>()
                submitMap["username"] = viewModel.username
                submitMap["answerSubmit_List"] = answerList
                viewModel.isLoading.value = true
                viewModel.repository.submitSecurityAnswers(submitMap, SecurityQuestionCallback(viewModel))
            } else {
                showToast(getString(R.string.security_question_warning), this)
            }
        }


        /**
         * Observe the LiveData field.
         */
        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // Setting the adapter here means an empty or failed fetch leaves the list with no adapter.
        viewModel.isSuccess.observe(this) {
            if (it) {
                binding.recyclerView.adapter = adapter
                adapter.submitList(viewModel.securityQuestions)
            }
        }

        // A true value opens a dialog whose OK button leads to proceedToNext.
        viewModel.loadingState.observe(this) {
            if (it) {
                createAlertDialog(
                    title = getString(R.string.label_success),
                    message = if (isFromLogin) {
                        getString(R.string.security_question_success_2)
                    } else {
                        getString(R.string.security_question_success_1)
                    },
                    positiveText = getString(R.string.label_okay),
                    positiveAction = { proceedToNext() }
                )
            }
        }

        /**
         * Fetch the security questions.
         */
        viewModel.isLoading.value = true
        // The fetch runs after the observers are registered, so they are in place when its results
        // arrive through the view model.
        viewModel.repository.getSecurityQuestions(
            SecurityQuestionListCallback(viewModel),
            viewModel.username
        )
    }

    /**
     * Left empty so the system back key cannot skip answering.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    private fun proceedToNext() {
        // From login, the stored user is marked as no longer pending security and saved before
        // going home. If there is no stored user, it just goes home.
        if (isFromLogin) {
            UserSessionHelper.getInstance().apply {
                getUserData()?.run {
                    isPendingSecurity = false
                    UserSessionHelper.saveUserData(this)
                }
            }
            navigateToHome()
        } else {
            // Calls the parent's back handling directly, because this class's override does
            // nothing.
            super.onBackPressed()
        }
    }
}
