/*
 * Binds a country row whose image and name views are found by resource id and whose root
 * LinearLayout is found through its binding tag. No data flows in, so a pass only clears the dirty
 * flag. The constructor maps three slots, hands them to the parent, registers itself on the root
 * and requests the initial pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class CountryBinding extends IconLabelRowBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // Slots 1 and 2 come from these ids, while slot 0, the root, is located by mapBindings
      // through its tag.
      viewIds.put(R.id.country_img, 1);
      viewIds.put(R.id.country_name_mtv, 2);
   }

   // dirty flag
   public long dirtyFlags = -1;
   public CountryBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
   }
   private CountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent expects the image (slot 1), the container (slot 0) and then the text (slot 2),
      // which is why the indices appear out of order.
      super(bindingComponent, root
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (MaterialTextView) bindings[2]
            );
      // The root's tag has served mapBindings and is reset to null.
      this.containerLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x1, so hasPendingBindings reports true until the first pass.
      invalidateAll();
   }
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }
   /**
    * Bit 0x1 is the only flag; it marks a pass as due until executeBindings zeroes it.
    */
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // No fields are observed, so no change can request a rebind through this method.
      return false;
   }

   @Override
   public void executeBindings() {
      // Nothing is bound, so the pass only drops the pending flag without reading it.
      synchronized(this) {
            dirtyFlags = 0;
      }
   }
   /* flag mapping
      flag 0 (0x1L): null
   flag mapping end*/
}
