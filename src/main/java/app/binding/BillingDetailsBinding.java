/*
 * Binds a billing details screen: it finds the screen's views, embeds a general top bar binding,
 * and shows the icon and amount label of a BillingDetailData. Setters and change callbacks OR bits
 * into changedBits under the object lock, and requestRebind schedules a pass. executeBindings
 * takes and clears the bits, refreshes only the views whose bits are set, then forwards to the top
 * bar. Bit 1 marks a top bar change, bit 2 a new billing detail, and bit 4 a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.BillingDetailData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BillingDetailsBinding extends BillingDetailBinding {
   /**
    * Thirteen view slots. Slot 0, the root, holds the top bar layout include, which lands in slot
    * 4.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
   public static final SparseIntArray VIEWS_BY_ID;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
    * pass runs.
    */
   public long changedBits = -1L;

   static {
      INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{4}, new int[]{R.layout.view_general_top_bar});
      // Slots 5 to 12 are found by view id. Slots 0 to 3 are found by the binding tags in the
      // layout.
      VIEWS_BY_ID = new SparseIntArray();
      VIEWS_BY_ID.put(R.id.billing_details_from_mtv, 5);
      VIEWS_BY_ID.put(R.id.billing_details_from_remove_img, 6);
      VIEWS_BY_ID.put(R.id.billing_details_to_mtv, 7);
      VIEWS_BY_ID.put(R.id.billing_details_to_remove_img, 8);
      VIEWS_BY_ID.put(R.id.billing_details_search_img, 9);
      VIEWS_BY_ID.put(R.id.billing_details_select_all_main_ll, 10);
      VIEWS_BY_ID.put(R.id.billing_details_select_all_trb, 11);
      VIEWS_BY_ID.put(R.id.billing_details_pay_now_mb, 12);
   }

   public BillingDetailsBinding(androidx.databinding.DataBindingComponent component, View view) {
      // mapBindings walks the view tree and returns the 13-slot array that the private constructor
      // unpacks.
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, INCLUDES, VIEWS_BY_ID));
   }

   private BillingDetailsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      // Slot indices must match the parent constructor's parameter order. A slot holding another
      // view type fails the cast with a ClassCastException.
      super(component, view, (RecyclerView)views[3], (MaterialTextView)views[5], (ImageView)views[1], (MaterialButton)views[12], (ImageView)views[9], (LinearLayout)views[10], (ToggleableRadioButton)views[11], (MaterialTextView)views[2], (MaterialTextView)views[7], (ViewGeneralTopBarBinding)views[4]);
      ImageView fromRemoveImg = (ImageView)views[6];
      ImageView toRemoveImg = (ImageView)views[8];
      // The binding tags used to find these views are no longer needed after mapping, so they are
      // cleared.
      this.billingRv.setTag(null);
      this.billingIconImg.setTag(null);
      this.billingAmountMtv.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      ViewDataBinding included = this.includedTopBar;
      // Linking the include back to this binding routes the rebinds it requests through this
      // binding.
      if (included != null) {
         included.mContainingBinding = this;
      }

      // Storing this binding on the root view under the data binding tag lets it be looked up from
      // the view later.
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 4, so the first pass adds the list spacing and writes the icon and label even
      // when no billing detail is set.
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      boolean changed = false;
      // Only local field 0, the top bar include, is observed. Any other id is ignored.
      if (localFieldId != 0) {
         return false;
      }

      ViewGeneralTopBarBinding topBar = (ViewGeneralTopBarBinding)object;
      // Only property 0 of the include sets bit 1. No mask in executeBindings tests bit 1, so it
      // only triggers a pass that forwards to the top bar.
      if (fieldId == 0) {
         synchronized(this) {
            this.changedBits |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Reading and clearing the bits in one locked step means any change made during the pass
      // sets fresh bits for the next pass.
      synchronized(this) {
         dirty = this.changedBits;
         this.changedBits = 0L;
      }

      BillingDetailData data = this.billingDetail;
      // Mask 6 covers bits 2 and 4. For example, after setBillingDetail alone, dirty is 2 and
      // dataDirty is 2: the decoration is skipped and the icon and label are rewritten.
      long dataDirty = 6L & dirty;
      String label = null;
      String imageUrl;
      // With no billing detail, both values stay null, so the icon loads a null URL and the label
      // gets null text.
      if (dataDirty != 0L && data != null) {
         label = data.getLabel01();
         imageUrl = data.getImageUrl();
      } else {
         imageUrl = null;
      }

      // Only a full invalidate (bit 4) adds the spacing decoration of 16. A data change alone
      // skips it.
      if ((dirty & 4L) != 0L) {
         RecyclerViewExtensionKt.addSpaceItemDecoration(this.billingRv, 16);
      }

      if (dataDirty != 0L) {
         ImageViewExtensionKt.loadImage(this.billingIconImg, imageUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
         TextViewBindingAdapter.setText(this.billingAmountMtv, label);
      }

      // The top bar runs its own pending bindings on every pass, whatever bits were dirty.
      this.includedTopBar.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.changedBits != 0L) {
            return true;
         }
      }

      if (this.includedTopBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The bits are assigned rather than ORed, because bit 4 alone already triggers every
         // refresh this binding makes.
         this.changedBits = 4L;
      }

      // The top bar is invalidated as well, so the include also rebinds.
      this.includedTopBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      // The top bar gets the same owner, so its live data observers follow this lifecycle.
      super.setLifecycleOwner(owner);
      this.includedTopBar.setLifecycleOwner(owner);
   }

   /**
    * Bit 2 falls inside the mask of 6 in executeBindings(), so the icon and label are refreshed.
    */
   @Override
   public final void setBillingDetail(BillingDetailData data) {
      this.billingDetail = data;
      synchronized(this) {
         this.changedBits |= 2L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
