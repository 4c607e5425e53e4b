/*
 * Holds the views of a rail section: back and action buttons, a nested recycler, a container, a
 * title and an included top bar. It declares no bindable variable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;

public abstract class RailSectionBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public final NestedRecyclerView recyclerView;
    public final LinearLayout container;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final ViewGeneralTopBarBinding topBar;

    public RailSectionBinding(Object obj, View view, MaterialButton backButton, NestedRecyclerView recyclerView, LinearLayout container, MaterialTextView titleText, MaterialButton actionButton, ViewGeneralTopBarBinding topBar) {
        // One observed local field is reserved, and subclasses decide what it tracks.
        super(obj, view, 1);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.topBar = topBar;
    }
}
