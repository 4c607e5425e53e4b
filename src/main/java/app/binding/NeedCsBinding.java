/*
 * Binds a layout with a title, a content text and four button texts. It maps the views but binds
 * no data to them, so a pass only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class NeedCsBinding extends SummaryTextsBinding {
   /**
    * All six text views are found by id. Only the root, slot 0, is found by a binding tag.
    */
   public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
   public long changedBits = -1L;

   static {
      VIEWS_BY_ID.put(R.id.need_cs_title_mtv, 1);
      VIEWS_BY_ID.put(R.id.need_cs_content_mtv, 2);
      VIEWS_BY_ID.put(R.id.need_cs_first_btn_mtv, 3);
      VIEWS_BY_ID.put(R.id.need_cs_second_btn_mtv, 4);
      VIEWS_BY_ID.put(R.id.need_cs_third_btn_mtv, 5);
      VIEWS_BY_ID.put(R.id.need_cs_forth_btn_mtv, 6);
   }

   public NeedCsBinding(androidx.databinding.DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_BY_ID));
   }

   private NeedCsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      // Slots go in the parent constructor's parameter order: content, first, forth, second,
      // third, then title.
      super(component, view, (MaterialTextView)views[2], (MaterialTextView)views[3], (MaterialTextView)views[6], (MaterialTextView)views[4], (MaterialTextView)views[5], (MaterialTextView)views[1]);
      ((ConstraintLayout)views[0]).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Nothing is written to views. Clearing the bits is all a pass does.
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

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 only marks that a first pass is needed. hasPendingBindings reports it until
         // executeBindings clears it.
         this.changedBits = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // No fields are observed, so notifications never schedule a rebind.
      return false;
   }
}
