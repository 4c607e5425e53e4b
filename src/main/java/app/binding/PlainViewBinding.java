/*
 * Base binding for a layout with no fields, observing zero local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
    public PlainViewBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
