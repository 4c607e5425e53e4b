/*
 * Abstract binding base for a security-question block, holding a radio group and a title view set
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SecurityQuestionBinding2 extends ViewDataBinding  {
    public final RadioGroup securityQuestionRg;
    public final MaterialTextView securityQuestionTitleMtv;

    public SecurityQuestionBinding2(Object bindingComponent, View root, RadioGroup securityQuestionRg, MaterialTextView securityQuestionTitleMtv) {
        // Count 0: no observable fields and no change listeners.
        super(bindingComponent, root, 0);
        this.securityQuestionRg = securityQuestionRg;
        this.securityQuestionTitleMtv = securityQuestionTitleMtv;
    }
}
