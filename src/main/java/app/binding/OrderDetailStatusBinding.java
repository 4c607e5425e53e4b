/*
 * Binds an order status row made of a left view, a status image, a right view and a title text,
 * each found by resource id, inside a LinearLayout root found by tag. With no data variables or
 * observed fields, its dirty flag only records that the initial pass is still due; executeBindings
 * clears it and changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class OrderDetailStatusBinding extends AbstractOrderDetailStatusBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // These ids fill slots 1 to 4, and slot 0 is the root.
      viewIds.put(R.id.order_detail_status_left_view, 1);
      viewIds.put(R.id.order_detail_status_img, 2);
      viewIds.put(R.id.order_detail_status_right_view, 3);
      viewIds.put(R.id.order_detail_status_title_mtv, 4);
   }

   // dirty flag
   public long dirtyFlags = -1;

   public OrderDetailStatusBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private OrderDetailStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 becomes rootLayout, so the root's tag is reset through that field just below.
      super(
            bindingComponent,
            root,
            (ImageView) bindings[2],
            (View) bindings[1],
            (LinearLayout) bindings[0],
            (View) bindings[3],
            (MaterialTextView) bindings[4]
      );
      this.rootLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // After this call, hasPendingBindings reports true until the first pass runs.
      invalidateAll();

   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 0x1 is the only flag this binding uses.
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // No fields are registered, so this always returns false.
      return false;
   }

   @Override
   public void executeBindings() {
      // The flags are cleared without being read, because no step depends on which bit was set.
      synchronized (this) {
         this.dirtyFlags = 0;
      }
   }
   /* flag mapping
      flag 0 (0x1L): null
   flag mapping end*/
}
