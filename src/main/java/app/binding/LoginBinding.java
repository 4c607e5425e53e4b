/*
 * Binds the sign-in form layout. It maps twelve slots: the ScrollView root and the two text views
 * in slots 1 and 2 are found by binding tag, and the rest are found by the ids below. Six of these
 * views are passed to the parent constructor. With no data variables, the only binding work is
 * underlining the two text views when the 0x1 flag set by invalidateAll is consumed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;

public final class LoginBinding extends EditFormBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // These ids fill slots 3 to 11. mapBindings fills slots 4, 7, 8 and 10, but no field keeps
      // them.
      viewIds.put(R.id.login_header_img, 3);
      viewIds.put(R.id.login_header_guideline_space, 4);
      viewIds.put(R.id.login_title_mtv, 5);
      viewIds.put(R.id.login_nric_et, 6);
      viewIds.put(R.id.login_mobile_line_view, 7);
      viewIds.put(R.id.login_password_til, 8);
      viewIds.put(R.id.login_password_tiet, 9);
      viewIds.put(R.id.login_password_line_view, 10);
      viewIds.put(R.id.login_sign_in_mb, 11);
   }

   // dirty flag
   public long dirtyFlags = -1;
   public LoginBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
   }
   private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Parent arguments in order: slot 1 text, header image 3, nric edit text 6, password field
      // 9, slot 2 text and sign-in button 11.
      super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (ImageView) bindings[3]
            , (EditText) bindings[6]
            , (TextInputEditText) bindings[9]
            , (MaterialTextView) bindings[2]
            , (MaterialButton) bindings[11]
            );
      // Both text views were found by tag, so their tags are reset once mapping is done.
      this.titleText.setTag(null);
      this.hintText.setTag(null);
      ((ScrollView) bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x1 so the first pass performs the underlining.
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
         // This is the only flag, and it is what triggers the underline step in executeBindings.
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // No observed fields exist, so no change reaches a rebind through this method.
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      // The flags are read and cleared together, so an invalidation during the pass is kept for
      // the next one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }

      // Only invalidateAll sets 0x1, so both texts are underlined on the first pass and again
      // after each later invalidateAll.
      if ((dirtyFlags & 0x1L) != 0) {
         TextViewExtensionKt.underline(this.titleText);
         TextViewExtensionKt.underline(this.hintText);
      }
   }
   /* flag mapping
      flag 0 (0x1L): null
   flag mapping end*/
}
