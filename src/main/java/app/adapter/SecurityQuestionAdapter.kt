/*
 * Renders security questions as either a radio group of choices or a free-text field, chosen per
 * item by isObjectiveQuestion, and stores the user's answer back into each item's selectedAnswer.
 * Objective rows rebuild their RadioButtons on every bind through addAnswerOption and hand changes
 * to SecurityAnswerListener. Subjective rows keep their AnswerTextWatcher in the input's tag, so a
 * recycled field can drop it before it is refilled.
 */
package app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.binding.SecurityQuestionBinding2
import app.binding.TextFieldBinding
import app.ui.dialog.loadGothamBook
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.SecurityQuestionData

class SecurityQuestionAdapter(
        private val context: Context
) : DataBoundListAdapter<SecurityQuestionData>(null) {

    override fun resolveViewType(position: Int): Int {
        return if (getItem(position).isObjectiveQuestion) {
            R.layout.view_security_question_obj_item
        } else {
            R.layout.view_security_question_sub_item
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {

        val data = getItem(position)
        // Titles are numbered from one, so position 0 with questionE "Pet name?" gives "1. Pet
        // name?".
        val questionTitle = "${position + 1}. ${data.questionE}"

        if (binding is SecurityQuestionBinding2) {

            binding.securityQuestionTitleMtv.text = questionTitle

            // A recycled row still holds the previous question's buttons, so the group is cleared
            // before options are added.
            binding.securityQuestionRg.removeAllViews()
            // Empty option strings are skipped, and options are added in order 1 to 4; an option
            // is checked when its text equals selectedAnswer.
            if (data.ansOption1.isNotEmpty()) {
                addAnswerOption(binding = binding,
                        isChecked = data.selectedAnswer == data.ansOption1,
                        answer = data.ansOption1)
            }
            if (data.ansOption2.isNotEmpty()) {
                addAnswerOption(binding = binding,
                        isChecked = data.selectedAnswer == data.ansOption2,
                        answer = data.ansOption2)
            }
            if (data.ansOption3.isNotEmpty()) {
                addAnswerOption(binding = binding,
                        isChecked = data.selectedAnswer == data.ansOption3,
                        answer = data.ansOption3)
            }
            if (data.ansOption4.isNotEmpty()) {
                addAnswerOption(binding = binding,
                        isChecked = data.selectedAnswer == data.ansOption4,
                        answer = data.ansOption4)
            }

            binding.securityQuestionRg.setOnCheckedChangeListener(
                    SecurityAnswerListener(data)
            )
        } else if (binding is TextFieldBinding) {
            binding.label.text = questionTitle
            (binding.input.tag as? TextWatcher)?.let { binding.input.removeTextChangedListener(it) }
            binding.input.setText(data.selectedAnswer.orEmpty())
            val watcher = SecurityQuestionAdapter.AnswerTextWatcher(data)
            binding.input.addTextChangedListener(watcher)
            // Storing the watcher in the tag lets the next bind of this view find it and detach
            // it.
            binding.input.tag = watcher
        }
    }

    fun addAnswerOption(
            binding: SecurityQuestionBinding2,
            isChecked: Boolean,
            answer: String
    ) {
        val answerRb = RadioButton(context)
        answerRb.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        answerRb.buttonTintList = ContextCompat.getColorStateList(context, R.color.cuckcoo_500)
        answerRb.typeface = context.loadGothamBook()
        answerRb.text = answer
        answerRb.isChecked = isChecked
        binding.securityQuestionRg.addView(answerRb)
    }

    /**
     * Writes every text change straight into the item's selectedAnswer, so the list data itself
     * holds the typed answer.
     */
    class AnswerTextWatcher(
            private val data: SecurityQuestionData
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) { }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            data.selectedAnswer = s.toString()
        }
    }
}
