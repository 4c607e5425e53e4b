/*
 * A base binding that exposes a single header text view; the binding component is passed last,
 * forwarded first to ViewDataBinding, and no fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTitleBinding extends ViewDataBinding {

   public final MaterialTextView headerText;

   public AbstractTitleBinding(View _root, MaterialTextView headerText, Object bindingComponent) {
      super(bindingComponent, _root, 0);
      this.headerText = headerText;
   }
}
