/*
 * Binds a home screen rail: a RecyclerView with a title taken from a HomeBannerCategory.
 * setBannerCategory sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the
 * bits, adds list spacing only on bit 2 and rewrites the title on either bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.HomeBannerCategory;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeMainRailBinding extends HomeBannerBinding {
   public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
   public long changedBits = -1L;

   static {
      // Only the view-all text view is found by id. Slots 0 to 2 are found by binding tags.
      VIEWS_BY_ID.put(R.id.home_main_rail_view_all_mtv, 3);
   }

   public HomeMainRailBinding(androidx.databinding.DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_BY_ID));
   }

   private HomeMainRailBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      super(component, view, (RecyclerView)views[2], (MaterialTextView)views[1], (MaterialTextView)views[3]);
      this.bannerRv.setTag(null);
      this.bannerTitleMtv.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 2, so the first pass adds the spacing decoration of 16 and writes the title,
      // which is null if no category is set yet.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.changedBits;
         this.changedBits = 0L;
      }

      HomeBannerCategory category = this.bannerCategory;
      String categoryName = null;
      // Mask 3 covers bits 1 and 2. For example, the constructor leaves 2, so the first pass adds
      // the decoration and sets the title. A later setBannerCategory gives dirty 1, which rewrites
      // only the title.
      long categoryDirty = 3L & dirty;
      if (categoryDirty != 0L && category != null) {
         categoryName = category.getCategoryName();
      }

      if ((dirty & 2L) != 0L) {
         RecyclerViewExtensionKt.addSpaceItemDecoration(this.bannerRv, 16);
      }

      if (categoryDirty != 0L) {
         TextViewBindingAdapter.setText(this.bannerTitleMtv, categoryName);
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
         // The bits are assigned, not ORed, because bit 2 alone covers both refreshes in
         // executeBindings.
         this.changedBits = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // No fields are observed, so every notification is ignored.
      return false;
   }

   /**
    * Sets bit 1 so the next executeBindings() rewrites the title.
    */
   @Override
   public final void setBannerCategory(HomeBannerCategory category) {
      this.bannerCategory = category;
      synchronized(this) {
         this.changedBits |= 1L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
