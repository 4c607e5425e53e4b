/*
 * Holds the views of a screen with an amount label, an action button, tabs, a recycler list with
 * an empty-state layout and a select-all row, plus the binding of an included top bar. The
 * constructor passes 1 as the local field count, which is the slot subclasses use for the top bar.
 * It stores each reference as given, without null checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;

public abstract class MyRewardsBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout emptyLayout;
    public final MaterialTextView emptyMessageView;
    public final MaterialTextView amountView;
    public final RecyclerView contentRecyclerView;
    public final MaterialButton actionButton;
    public final LinearLayout selectAllLayout;
    public final ToggleableRadioButton selectAllRadioButton;
    public final TabLayout tabLayout;

    /**
     * Subclasses read this field to forward invalidation, lifecycle owner and execution; being
     * final, the same top-bar binding serves for this binding's whole life.
     */
    public final ViewGeneralTopBarBinding topBarBinding;

    public MyRewardsBindingBase(Object dataBindingComponent, View root, LinearLayout emptyLayout, MaterialTextView emptyMessageView, MaterialTextView amountView, RecyclerView contentRecyclerView, MaterialButton actionButton, LinearLayout selectAllLayout, ToggleableRadioButton selectAllRadioButton, TabLayout tabLayout, ViewGeneralTopBarBinding topBarBinding) {
        super(dataBindingComponent, root, 1);
        // views
        this.emptyLayout = emptyLayout;
        this.emptyMessageView = emptyMessageView;
        this.amountView = amountView;
        this.contentRecyclerView = contentRecyclerView;
        this.actionButton = actionButton;
        this.selectAllLayout = selectAllLayout;
        this.selectAllRadioButton = selectAllRadioButton;
        this.tabLayout = tabLayout;

        this.topBarBinding = topBarBinding;
    }
}
