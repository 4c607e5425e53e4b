/*
 * Binds the appointment detail layout by mapping eleven view slots, two of which are included
 * layouts for the top bar and the appointment card. It keeps a bitmask of dirty flags that setters
 * raise and executeBindings consumes. Setting the card data or the image URL marks a bit and
 * schedules a rebind. The next pass then pushes the card data into the card include, loads the
 * image into the slot 2 ImageView and, on a full invalidation, underlines the title. Lifecycle
 * owner, invalidation, pending checks and binding passes are forwarded to both includes so they
 * stay in step with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.ApptDetailCardData;

public final class ApptDetailBinding extends AbstractApptDetailBinding {

   /**
    * Slot 0 includes the top bar at slot 4, and slot 1 includes the card at slot 5. The 11 matches
    * the size of the bindings array.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts;

   public static final SparseIntArray viewIds;

   static {
      includedLayouts = new ViewDataBinding.IncludedLayouts(11);
      includedLayouts.setIncludes(0,
            new String[] {"view_general_top_bar"},
            new int[] {4},
            new int[] {R.layout.view_general_top_bar});

      includedLayouts.setIncludes(1,
            new String[] {"view_appt_card"},
            new int[] {5},
            new int[] {R.layout.view_appt_card});

      // Views without binding expressions are found by resource id and placed in slots 6 to 10.
      // Slots 2 and 3 are found through their binding tags instead.
      viewIds = new SparseIntArray();
      viewIds.put(R.id.appt_details_main_sv, 6);
      viewIds.put(R.id.appt_details_content_ll, 7);
      viewIds.put(R.id.appt_details_reschedule_mb, 8);
      viewIds.put(R.id.appt_details_review_mb, 9);
      viewIds.put(R.id.appt_details_more_actions_mb, 10);
   }

   // dirty flag
   public long dirtyFlags = -1;

   /**
    * This is the slot 2 image view that executeBindings loads imageUrl into; the abstract parent
    * has no field for it.
    */
   public final ImageView mboundView2;

   public ApptDetailBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree once and returns 11 entries, holding views and the two
      // include bindings, which the private constructor then distributes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
   }

   private ApptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot order must follow the parent's parameter order: title 3, card include 5, content
      // 7, scroll 6, more actions 10, reschedule 8, review 9, top bar 4.
      super(
            bindingComponent,
            root,
            (MaterialTextView) bindings[3],
            (ApptDetailCardBinding) bindings[5],
            (LinearLayout) bindings[7],
            (ScrollView) bindings[6],
            (MaterialButton) bindings[10],
            (MaterialButton) bindings[8],
            (MaterialButton) bindings[9],
            (ViewGeneralTopBarBinding) bindings[4]
      );
      // mapBindings has already placed this view in the array, so its binding tag is no longer
      // needed and is reset to null.
      this.titleText.setTag(null);
      if (this.apptCard != null) {
         // With this link, a rebind requested by the card include is forwarded to this binding,
         // which runs the include's pass from its own executeBindings.
         this.apptCard.mContainingBinding = this;
      }
      ((LinearLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      this.mboundView2 = (ImageView) bindings[2];
      mboundView2.setTag(null);
      if (this.generalTopBar != null) {
         this.generalTopBar.mContainingBinding = this;
      }
      // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it later.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The first invalidation sets bit 0x10, so the first pass applies every expression.
      invalidateAll();

   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This assigns rather than ORs, because 0x10 alone already passes all three masks in
         // executeBindings (0x10, 0x14, 0x18), so other pending bits would add nothing.
         dirtyFlags = 0x10L;
      }
      // The includes keep their own dirty flags, so they have to be invalidated separately.
      generalTopBar.invalidateAll();
      apptCard.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // This binding's own flags are checked under the lock; the includes are queried after the
         // lock is released.
         if (dirtyFlags != 0) {
            return true;
         }
      }
      if (generalTopBar.hasPendingBindings()) {
         return true;
      }
      if (apptCard.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Local field 0 is the top bar include and 1 is the card include; any other id is
            // ignored and returns false.
            return topBar((ViewGeneralTopBarBinding) object, fieldId);
         case 1:
            return mboundView5((ApptDetailCardBinding) object, fieldId);
      }
      return false;
   }

   /**
    * Returning true makes ViewDataBinding schedule a rebind. Bit 0x1 is never tested in
    * executeBindings, so it only keeps hasPendingBindings true until the next pass clears it.
    */
   private boolean topBar(ViewGeneralTopBarBinding TopBar, int fieldId) {
      // 0 is BR._all
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   /**
    * This works like topBar but raises bit 0x2, which also only marks pending work until
    * executeBindings clears it.
    */
   private boolean mboundView5(ApptDetailCardBinding apptCard, int fieldId) {
      // 0 is BR._all
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // The same owner is passed to both includes so that all three bindings share one lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      generalTopBar.setLifecycleOwner(lifecycleOwner);
      apptCard.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setApptDetailCard(ApptDetailCardData apptDetailCard) {
      // The field is written before the flag is raised, so a pass that sees bit 0x4 also reads the
      // new value.
      this.apptDetailCard = apptDetailCard;
      synchronized(this) {
         dirtyFlags |= 0x4L;
      }
      // Observers are notified with property id 1, and then requestRebind schedules
      // executeBindings instead of running it immediately.
      notifyPropertyChanged(1);
      requestRebind();
   }
   @Override
   public void setImageUrl(String imageUrl) {
      // The same pattern as setApptDetailCard, using bit 0x8 and property id 2.
      this.imageUrl = imageUrl;
      synchronized(this) {
         dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(2);
      requestRebind();
   }

   @Override
   public void executeBindings() {
      // Flags are copied and cleared in one locked step, so a setter that runs during this pass
      // raises bits for the following pass instead of losing them.
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      // Both values are read once into locals so every step of this pass uses the same pair.
      ApptDetailCardData apptDetailCard = this.apptDetailCard;
      java.lang.String imageUrl = this.imageUrl;

      // Only invalidateAll sets bit 0x10, so the underline is applied on the first pass and after
      // each full invalidation.
      if ((dirtyFlags & 0x10L) != 0) {
         TextViewExtensionKt.underline(this.titleText);
      }
      // The mask 0x14 is the card bit 0x4 plus 0x10. For example, after setApptDetailCard alone
      // the flags are 0x4: 0x4 & 0x14 = 0x4, so the card receives its data, while 0x4 & 0x10 and
      // 0x4 & 0x18 are 0, so the other two steps are skipped.
      if ((dirtyFlags & 0x14L) != 0) {
         this.apptCard.setApptDetailCard(apptDetailCard);
      }
      // The mask 0x18 pairs the URL bit 0x8 with 0x10; every call passes the same fixed values for
      // the remaining arguments.
      if ((dirtyFlags & 0x18L) != 0) {
         ImageViewExtensionKt.loadImage(this.mboundView2, imageUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
      }
      // The includes run their own pending work last, whether or not any bit of this binding was
      // set.
      generalTopBar.executePendingBindings();
      apptCard.executePendingBindings();
   }
   /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): apptCard
      flag 2 (0x4L): apptDetailCard
      flag 3 (0x8L): imageUrl
      flag 4 (0x10L): null
   flag mapping end*/
}
