/*
 * Abstract binding that holds a LabelGeneralData in mLabelGeneral and leaves its setter to a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class LabelGeneralBinding extends ViewDataBinding {
  public static final int NO_ID;

  public LabelGeneralData mLabelGeneral;

  static {
    NO_ID = 0;
  }

  /**
   * Takes the root before the component and swaps them for super.
   */
  public LabelGeneralBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setLabelGeneral(LabelGeneralData labelGeneral);
}
