/*
 * Abstract holder for a layout with a RecyclerView, a done button and an included top bar binding,
 * each stored in a final field. It passes 1 to ViewDataBinding, reserving the one local field that
 * SecurityQuestionBinding uses for the top bar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SecurityQuestionBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    @NonNull
    public final ViewGeneralTopBarBinding topBar;

    public SecurityQuestionBaseBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton doneButton
        , ViewGeneralTopBarBinding topBar
    ) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
        this.topBar = topBar;
    }

}
