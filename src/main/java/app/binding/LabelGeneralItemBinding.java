/*
 * Declares a binding that carries a LabelGeneralData and leaves setting it to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class LabelGeneralItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public LabelGeneralData labelGeneralData;

  /**
   * Takes root before bindingComponent, the reverse of ViewDataBinding's order, and observes no
   * local fields.
   */
  public LabelGeneralItemBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }

  public abstract void setLabelGeneralData(final LabelGeneralData labelGeneralData);
}
