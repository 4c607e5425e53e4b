package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that expose no views of their own.
 */
public abstract class PlainBinding extends ViewDataBinding {
   public PlainBinding(Object component, View view) {
      super(0, view, component);
   }

   public PlainBinding(Object component, View view, int localFieldCount) {
      super(0, view, component);
   }
}
