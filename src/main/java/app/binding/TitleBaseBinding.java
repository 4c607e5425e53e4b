/*
 * Base binding that only stores a title text view; the 0 given to ViewDataBinding means no local
 * fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final MaterialTextView titleText;

    public TitleBaseBinding(Object obj, View view, MaterialTextView materialTextView) {
        super(obj, view, 0);
        this.titleText = materialTextView;
    }
}
