/*
 * Gives the cart screen typed, final references to its views, assigned once in the constructor and
 * never reassigned. The data-binding base tracks one observed field, the included top bar, so
 * changes inside it can be picked up.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;

/**
 * Views of the cart screen (activity_my_cart) and its included top bar, which is the one observed
 * field. MyCartBindingImpl passes the views in this constructor's order.
 */
public abstract class MyCartBinding extends ViewDataBinding {
    public final MaterialTextView pointsText;
    public final RecyclerView cartRecyclerView;
    public final LinearLayout myCartEmptyLl;
    public final LinearLayout myCartMainLl;
    public final MaterialButton myCartProceedMb;
    public final LinearLayout selectAllLayout;
    public final ToggleableRadioButton selectAllCheckBox;
    public final MaterialTextView totalPointsText;
    public final ViewGeneralTopBarBinding topBar;

    /**
     * The argument order must match the implementation's call exactly. Three LinearLayouts and two
     * MaterialTextViews share types, so a misordered pair compiles silently and wires the wrong
     * view, for example the empty layout in place of the main one.
     */
    public MyCartBinding(Object bindingComponent, View root, MaterialTextView pointsText, RecyclerView cartRecyclerView,
            LinearLayout myCartEmptyLl, LinearLayout myCartMainLl, MaterialButton myCartProceedMb, LinearLayout selectAllLayout,
            ToggleableRadioButton selectAllCheckBox, MaterialTextView totalPointsText, ViewGeneralTopBarBinding topBar) {
        // The single observed slot is reserved for the included top bar binding.
        super(bindingComponent, root, 1);
        this.pointsText = pointsText;
        this.cartRecyclerView = cartRecyclerView;
        this.myCartEmptyLl = myCartEmptyLl;
        this.myCartMainLl = myCartMainLl;
        this.myCartProceedMb = myCartProceedMb;
        this.selectAllLayout = selectAllLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.totalPointsText = totalPointsText;
        this.topBar = topBar;
    }
}
