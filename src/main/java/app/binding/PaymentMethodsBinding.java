/*
 * Holds the included top bar and two payment-method item bindings of a payment-methods screen.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
  public final ConstraintBindingBase firstPaymentItem;
  public final ConstraintBindingBase secondPaymentItem;
  public final ViewGeneralTopBarBinding topBar;

  public PaymentMethodsBinding(Object bindingComponent, View root,
      ConstraintBindingBase firstPaymentItem,
      ConstraintBindingBase secondPaymentItem,
      ViewGeneralTopBarBinding topBar) {
    // Reserves three observed local fields, one for each included binding.
    super(bindingComponent, root, 3);
    this.firstPaymentItem = firstPaymentItem;
    this.secondPaymentItem = secondPaymentItem;
    this.topBar = topBar;
  }
}
