/*
 * Abstract binding for a badge layout that keeps its badge image view, container layout and label
 * text view, and tracks no observable local fields. Subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.nikartm.support.ImageBadgeView;

public abstract class BadgeBinding extends ViewDataBinding {
   public final ImageBadgeView badge;
   public final LinearLayout container;
   public final MaterialTextView label;

   public BadgeBinding(Object component, View view, ImageBadgeView badge, LinearLayout container, MaterialTextView label) {
      super(component, view, 0);
      this.badge = badge;
      this.container = container;
      this.label = label;
   }
}
