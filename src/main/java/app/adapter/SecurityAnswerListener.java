/*
 * Copies the text of the newly checked radio button into the question as its selected answer.
 */
package app.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peltator.cuckoo.network.model.SecurityQuestionData;

public final class SecurityAnswerListener implements RadioGroup.OnCheckedChangeListener {
    public final SecurityQuestionData question;

    public SecurityAnswerListener(SecurityQuestionData question) {
        this.question = question;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton v = group.findViewById(checkedId);
        // When the check is cleared, RadioGroup passes -1 and findViewById returns null, so the
        // stored answer is left as it was.
        if (v != null) {
            question.setSelectedAnswer(v.getText().toString());
        }

    }
}
