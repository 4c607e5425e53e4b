/*
 * Base binding for a time selection layout, storing a cancel text view and a recycler view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class SelectTimeBaseBinding extends ViewDataBinding {
    public final MaterialTextView cancelButton;
    public final RecyclerView recyclerView;

    public SelectTimeBaseBinding(Object obj, View view, MaterialTextView materialTextView, RecyclerView recyclerView) {
        // Zero observed local fields, so no field change can mark the binding dirty.
        super(obj, view, 0);
        this.cancelButton = materialTextView;
        this.recyclerView = recyclerView;
    }
}
