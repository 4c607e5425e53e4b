/*
 * Binds the pre-login form inside a ScrollView root found by tag. Seven more slots are found by
 * id, and only the header image, the next button and the nric edit text are handed to the parent.
 * With no data variables, the dirty flag just marks the initial pass, which only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class PreLoginBinding extends SearchBarBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // These ids fill slots 1 to 7. Slots 2, 3, 4 and 6 are mapped but not passed on.
      viewIds.put(R.id.pre_login_header_img, 1);
      viewIds.put(R.id.login_header_guideline_space, 2);
      viewIds.put(R.id.pre_login_title_mtv, 3);
      viewIds.put(R.id.pre_login_desc_mtv, 4);
      viewIds.put(R.id.pre_login_nric_et, 5);
      viewIds.put(R.id.pre_login_mobile_line_view, 6);
      viewIds.put(R.id.pre_login_next_mb, 7);
   }

   // dirty flag
   public long dirtyFlags = -1;
   public PreLoginBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
   }
   private PreLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Header image slot 1, next button slot 7 and nric edit text slot 5, given in the parent's
      // parameter order.
      super(bindingComponent, root
            , (ImageView) bindings[1]
            , (MaterialButton) bindings[7]
            , (EditText) bindings[5]
            );
      ((ScrollView) bindings[0]).setTag(null);
      // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x1; the pass that clears it changes no view.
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
   public void invalidateAll() {
      synchronized(this) {
         // This single bit only makes hasPendingBindings true until the next pass.
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // Nothing is observed, so this always returns false.
      return false;
   }

   @Override
   public void executeBindings() {
      // No expression exists, so the pass only resets the flags.
      synchronized(this) {
            dirtyFlags = 0;
      }
   }
   /* flag mapping
      flag 0 (0x1L): null
   flag mapping end*/
}
