/*
 * A minimal label binding base that holds no views, only a mutable LabelGeneralData field and an
 * abstract setter for that type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.LabelGeneralData;

public abstract class AbstractLabelGeneralBinding extends ViewDataBinding {

   /**
    * This is assigned in the static block, so it is a blank final rather than a constant
    * expression, and callers read it at run time instead of inlining it.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public LabelGeneralData labelGeneralData;

   public AbstractLabelGeneralBinding(View _root, Object bindingComponent) {
      super(bindingComponent, _root, 0);
   }

   public abstract void setLabelGeneralData(LabelGeneralData labelGeneralData);
}
