/*
 * Abstract base for a binding that holds only its root view, with no child view fields and no
 * observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
   public PlainBinding(Object component, View view) {
      super(component, view, 0);
   }

   public PlainBinding(Object component, View view, int localFieldCount) {
      super(component, view, 0);
   }
}
