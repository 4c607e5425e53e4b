package app.view;

import android.view.View;

import app.binding.MyCartBinding;

/**
 * A tap on the cart's select-all row (kind 1: MyCartBinding) flips its box, whose own listener
 * then changes the selection.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final MyCartBinding binding;
    public final int kind;

    public SelectAllClickListener(MyCartBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.binding.selectAllCheckBox.setChecked(!this.binding.selectAllCheckBox.isChecked());
    }
}
