/*
 * Binds a two-column label row, where the left and right text views show labelLeft and labelRight
 * of the LabelGeneralData given to setLabelGeneral. Every view, the root included, is found by
 * binding tag, so mapBindings receives neither an include table nor an id map. The setter raises
 * bit 0x1 and invalidateAll raises bit 0x2, and either one makes the next executeBindings rewrite
 * both texts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

public final class LabelGeneralRowBinding extends LabelGeneralBinding {

   // views
   public final MaterialTextView labelLeftText;

   public final MaterialTextView labelRightText;

   // dirty flag
   public long dirtyFlags = -1;
   public LabelGeneralRowBinding(DataBindingComponent bindingComponent, View root) {
      // There are three slots: the root layout at 0, the left text at 1 and the right text at 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
   }
   private LabelGeneralRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent receives only the root and the component; the two text views are kept in fields
      // of this class.
      super(root, bindingComponent
            );
      ((LinearLayout) bindings[0]).setTag(null);
      this.labelLeftText = (MaterialTextView) bindings[1];
      this.labelLeftText.setTag(null);
      this.labelRightText = (MaterialTextView) bindings[2];
      this.labelRightText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x2, so the first pass writes both texts even if no data has been set yet.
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
         // Bit 0x2 marks a full refresh and passes the 0x3 mask just like a data change does.
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      return false;
   }

   @Override
   public void setLabelGeneral(LabelGeneralData labelGeneral) {
      // The reference is stored as given; null is accepted and leads to both texts being set to
      // null on the next pass.
      this.mLabelGeneral = labelGeneral;
      synchronized(this) {
         dirtyFlags |= 0x1L;
      }
      // Property id 3 is announced to observers before the rebind is scheduled.
      notifyPropertyChanged(3);
      requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      // Copying and zeroing the flags under one lock keeps a setter call made during this pass for
      // the next one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String labelGeneralLabelRight = null;
      LabelGeneralData labelGeneral = this.mLabelGeneral;
      java.lang.String labelGeneralLabelLeft = null;

      // With null data both strings stay null. For example, after setLabelGeneral(null) the flags
      // are 0x1; since 0x1 & 0x3 is nonzero, the block is entered, the null check skips both
      // reads, and both text views are then set to null.
      if ((dirtyFlags & 0x3L) != 0) {
               if (labelGeneral != null) {
                  // read labelGeneral.labelRight
                  labelGeneralLabelRight = labelGeneral.getLabelRight();
                  // read labelGeneral.labelLeft
                  labelGeneralLabelLeft = labelGeneral.getLabelLeft();
               }
      }
      // This uses the same mask as the read block, so the texts are written only when the values
      // were just read, and a pass with no bits set leaves the views untouched.
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.labelLeftText, labelGeneralLabelLeft);
         TextViewBindingAdapter.setText(this.labelRightText, labelGeneralLabelRight);
      }
   }
   /* flag mapping
      flag 0 (0x1L): labelGeneral
      flag 1 (0x2L): null
   flag mapping end*/
}
