/*
 * Binds an extra options panel made of a close image and a content LinearLayout, both found by
 * resource id, inside a LinearLayout root found by tag. There are no data variables, so the dirty
 * flag only records that the initial pass is still due, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.peltator.cuckoo.R;

public final class ExtraOptionsBinding extends ImageRowBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // These ids fill slots 1 and 2; slot 0 is the root, which is found by tag.
      viewIds.put(R.id.extra_options_close_img, 1);
      viewIds.put(R.id.extra_options_content_ll, 2);
   }

   // dirty flag
   public long dirtyFlags = -1;
   public ExtraOptionsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
   }
   private ExtraOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The close image (slot 1) and content layout (slot 2) go to the parent; the root in slot 0
      // has no field and only has its tag reset.
      super(bindingComponent, root
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            );
      ((LinearLayout) bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Starts a pass through invalidateAll, which sets bit 0x1.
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
    * The single flag bit 0x1 is set here and cleared by executeBindings.
    */
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // Nothing is observed, so this always returns false and never triggers a rebind.
      return false;
   }

   @Override
   public void executeBindings() {
      // No expressions exist, so the pass just zeroes the flags.
      synchronized(this) {
            dirtyFlags = 0;
      }
   }
   /* flag mapping
      flag 0 (0x1L): null
   flag mapping end*/
}
