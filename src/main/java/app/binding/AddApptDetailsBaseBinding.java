/*
 * Abstract holder for the appointment-details layout's list container and title view, which a
 * subclass finds and passes in; the 0 given to ViewDataBinding means it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddApptDetailsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;


    public AddApptDetailsBaseBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout listLayout
        , com.google.android.material.textview.MaterialTextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.listLayout = listLayout;
        this.titleText = titleText;
    }

}
