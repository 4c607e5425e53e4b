/*
 * Abstract holder for one rewards point log row. It keeps three label text views supplied by a
 * subclass and the current RewardsPointLogData, which subclasses set through setPointLogData.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.RewardsPointLogData;

public abstract class RewardsPointLogBinding extends ViewDataBinding {
    public final MaterialTextView label03View;
    public final MaterialTextView label01View;
    public final MaterialTextView label02View;
    public RewardsPointLogData pointLogData;

    public RewardsPointLogBinding(Object component, View root,
            MaterialTextView label03View,
            MaterialTextView label01View,
            MaterialTextView label02View) {
        // Zero observed-field slots; the data object is read directly, not observed.
        super(component, root, 0);
        this.label03View = label03View;
        this.label01View = label01View;
        this.label02View = label02View;
    }

    /**
     * Sets the pointLogData template dependency.
     *
     * @param pointLogData The dependency to use.
     */
    public abstract void setPointLogData(RewardsPointLogData pointLogData);
}
