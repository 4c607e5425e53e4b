/*
 * Abstract binding base for a layout of six text views, each kept as a final field set once in the
 * constructor, with no bindable variable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SummaryTextsBinding extends ViewDataBinding  {
    public final MaterialTextView firstMtv;
    public final MaterialTextView secondMtv;
    public final MaterialTextView thirdMtv;
    public final MaterialTextView fourthMtv;
    public final MaterialTextView fifthMtv;
    public final MaterialTextView sixthMtv;

    public SummaryTextsBinding(Object bindingComponent, View root, MaterialTextView firstMtv, MaterialTextView secondMtv, MaterialTextView thirdMtv, MaterialTextView fourthMtv, MaterialTextView
            fifthMtv, MaterialTextView sixthMtv) {
        // Count 0: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.firstMtv = firstMtv;
        this.secondMtv = secondMtv;
        this.thirdMtv = thirdMtv;
        this.fourthMtv = fourthMtv;
        this.fifthMtv = fifthMtv;
        this.sixthMtv = sixthMtv;
    }
}
