/*
 * Binds a billing details list item. It maps the item's card, radio button, title, download icon
 * and sub-content layout but binds no data to them, so a pass only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;

public final class BillingDetailsItemBinding extends CardItemBinding {
   /**
    * Slots 1 to 5 are found by view id. Slot 0, the root layout, is found by its binding tag.
    */
   public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
   public long changedBits = -1L;

   static {
      VIEWS_BY_ID.put(R.id.billing_details_select_trb, 1);
      VIEWS_BY_ID.put(R.id.billing_details_main_mcv, 2);
      VIEWS_BY_ID.put(R.id.billing_details_title_mtv, 3);
      VIEWS_BY_ID.put(R.id.billing_details_download_img, 4);
      VIEWS_BY_ID.put(R.id.billing_details_sub_content_ll, 5);
   }

   public BillingDetailsItemBinding(androidx.databinding.DataBindingComponent component, View view) {
      // Six slots and no includes. The private constructor hands slots 1 to 5 to the parent in its
      // parameter order, not in slot order.
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_BY_ID));
   }

   private BillingDetailsItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      super(component, view, (ImageView)views[4], (MaterialCardView)views[2], (ToggleableRadioButton)views[1], (LinearLayout)views[5], (MaterialTextView)views[3]);
      ((LinearLayout)views[0]).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No view is written. The pass only clears the bits, so hasPendingBindings turns false
      // afterwards.
      synchronized(this) {
         this.changedBits = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.changedBits != 0L) {
            return true;
         }

         return false;
      }
   }

   /**
    * Bit 1 marks the initial bind. executeBindings() only clears it, and hasPendingBindings() reports true until that happens.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.changedBits = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // Returns false for every notification, so no observed change schedules a rebind.
      return false;
   }
}
