/*
 * Binds the registration form screen. It maps the name, NRIC, phone, email and password inputs,
 * the terms checkbox and the proceed button, and embeds a general top bar and a country code item
 * binding. No data goes to its own views, so a pass only clears changedBits and forwards to both
 * includes. The country code item is observed as local field 0 (bit 1) and the top bar as local
 * field 1 (bit 2). invalidateAll sets bit 4 and invalidates both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.peltator.cuckoo.R;


public final class RegisterBinding extends RegisterFormBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
   public static final SparseIntArray VIEWS_BY_ID;
   public long changedBits = -1L;

   static {
      // Slot 0, the root, holds the top bar include in slot 2. Slot 1, a RelativeLayout, holds the
      // country code include in slot 3.
      INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{2}, new int[]{R.layout.view_general_top_bar});
      INCLUDES.setIncludes(1, new String[]{"view_country_code_item"}, new int[]{3}, new int[]{R.layout.view_country_code_item});
      VIEWS_BY_ID = new SparseIntArray();
      VIEWS_BY_ID.put(R.id.register_name_et, 4);
      VIEWS_BY_ID.put(R.id.register_nric_et, 5);
      VIEWS_BY_ID.put(R.id.register_phone_label_mtv, 6);
      VIEWS_BY_ID.put(R.id.register_country_code_psv, 7);
      VIEWS_BY_ID.put(R.id.register_phone_et, 8);
      VIEWS_BY_ID.put(R.id.register_email_et, 9);
      VIEWS_BY_ID.put(R.id.register_password_tiet, 10);
      VIEWS_BY_ID.put(R.id.register_confirm_password_tiet, 11);
      VIEWS_BY_ID.put(R.id.register_tnc_mcb, 12);
      VIEWS_BY_ID.put(R.id.register_tnc_content_mtv, 13);
      VIEWS_BY_ID.put(R.id.register_proceed_mb, 14);
      VIEWS_BY_ID.put(R.id.register_have_account_mtv, 15);
   }

   public RegisterBinding(androidx.databinding.DataBindingComponent component, View view) {
      // Sixteen slots: ids fill slots 4 to 15 and includes fill slots 2 and 3, while slots 0 and 1
      // come from binding tags.
      this(component, view, ViewDataBinding.mapBindings(component, view, 16, INCLUDES, VIEWS_BY_ID));
   }

   private RegisterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      // Each cast fails with a ClassCastException if the layout puts another view type in that
      // slot.
      super(component, view, (TextInputEditText)views[11], (IconLabelRowBinding)views[3], (RelativeLayout)views[1], (PowerSpinnerView)views[7], (EditText)views[9], (MaterialTextView)views[15], (EditText)views[4], (EditText)views[5], (TextInputEditText)views[10], (EditText)views[8], (MaterialButton)views[14], (MaterialTextView)views[13], (MaterialCheckBox)views[12], (ViewGeneralTopBarBinding)views[2]);
      MaterialTextView phoneLabel = (MaterialTextView)views[6];
      ((LinearLayout)views[0]).setTag(null);
      // Each include is linked back to this binding, so rebinds it requests are routed through
      // here.
      ViewDataBinding included = this.includedNavBar;
      if (included != null) {
         included.mContainingBinding = this;
      }

      this.formContainerRl.setTag(null);
      included = this.includedTopBarForm;
      if (included != null) {
         included.mContainingBinding = this;
      }

      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No view here takes data, so the pass clears the bits and then runs both includes' pending
      // bindings.
      synchronized(this) {
         this.changedBits = 0L;
      }

      this.includedTopBarForm.executePendingBindings();
      this.includedNavBar.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending if this binding or either include has work.
      synchronized(this) {
         if (this.changedBits != 0L) {
            return true;
         }
      }

      if (this.includedTopBarForm.hasPendingBindings()) {
         return true;
      }

      if (this.includedNavBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // executeBindings tests no bit, but bit 4 keeps hasPendingBindings true until the first
         // pass.
         this.changedBits = 4L;
      }

      this.includedTopBarForm.invalidateAll();
      this.includedNavBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      boolean changed = false;
      // Local field 1 is the top bar and sets bit 2. Local field 0 is the country code item and
      // sets bit 1. Only property 0 counts, and other ids return false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         ViewGeneralTopBarBinding topBar = (ViewGeneralTopBarBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.changedBits |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      IconLabelRowBinding countryCode = (IconLabelRowBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.changedBits |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      // Both includes get the owner, so their live data observers share this lifecycle.
      super.setLifecycleOwner(owner);
      this.includedTopBarForm.setLifecycleOwner(owner);
      this.includedNavBar.setLifecycleOwner(owner);
   }
}
