package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithToolbarBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * An included layout, held as its own ViewGeneralTopBarBinding rather than as a plain view.
     */
    public final ViewGeneralTopBarBinding toolbar;

    public ListWithToolbarBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView, ViewGeneralTopBarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
