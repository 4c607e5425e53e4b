/*
 * Click handler whose target type depends on kind. With kind 1, a click flips the select-all radio
 * button on a rewards binding. With kind 0, it flips the billing radio button on a billing detail
 * binding. With any other kind, it lowers the selected quantity on a rewards details screen by
 * one.
 */
package app.ui.billing;

import android.view.View;

import app.binding.BillingDetailBinding;
import app.binding.MyRewardsBindingBase;

import com.peltator.cuckoo.ui.activity.reward.RewardsDetailsActivity;
import com.peltator.cuckoo.ui.viewmodel.RewardsDetailsActivityViewModel;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                MyRewardsBindingBase binding = (MyRewardsBindingBase) this.target;
                // Flipping through setChecked raises the button's OnCheckedChangeListener, such as
                // a select-all handler, just as a direct tap would.
                binding.selectAllRadioButton.setChecked(!binding.selectAllRadioButton.isChecked());
                return;
            }
            case 0: {
                BillingDetailBinding binding = (BillingDetailBinding) this.target;
                binding.billingRadioButton.setChecked(!binding.billingRadioButton.isChecked());
                return;
            }
            default: {
                RewardsDetailsActivity activity = (RewardsDetailsActivity) this.target;
                RewardsDetailsActivityViewModel viewModel = activity.getViewModel();
                Object obj = viewModel.getSelectedQuantity().getValue();
                // A quantity with no value counts as 0. Traced: 0 gives qty -1, the previous > 1
                // check fails, and nothing is written.
                if (obj == null) obj = 0;
                // Casting to Number accepts any boxed numeric type the LiveData holds.
                int previous = ((Number) obj).intValue();
                // Example: a quantity of 3 becomes 2, and a quantity of 1 stays 1.
                int qty = previous - 1;
                // Decrease the value, but never below 1
                if (previous > 1) viewModel.getSelectedQuantity().setValue(qty);
                return;
            }
        }
    }
}
