/*
 * Binds a rewards redeem middle section. One text view found by id goes to the parent, while two
 * text views found by binding tag show the title and the combined label text of the
 * RewardsRedeemMiddleData set through setRewardsRedeemMiddle. Setting the data raises bit 0x1 and
 * invalidateAll raises bit 0x2. When either bit is set, executeBindings reads both strings from
 * the data and writes them to the two views, leaving them null when the data is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.RewardsRedeemMiddleData;

public final class RewardsRedeemMiddleBinding2 extends RewardsRedeemMiddleBinding {

   public static final SparseIntArray viewIds = new SparseIntArray();
   static {
      // Only slot 3 is found by id; slots 0 to 2 are found through binding tags.
      viewIds.put(R.id.redeem_middle_extra_mtv, 3);
   }

   // views
   public final MaterialTextView labelTitleText;

   public final MaterialTextView combinedLabelText;

   // dirty flag
   public long dirtyFlags = -1;
   public RewardsRedeemMiddleBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
   }
   private RewardsRedeemMiddleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent gets only the slot 3 text view, and the root and the two bound text views are
      // handled here.
      super(bindingComponent, root
            , (MaterialTextView) bindings[3]
            );
      ((LinearLayout) bindings[0]).setTag(null);
      this.labelTitleText = (MaterialTextView) bindings[1];
      this.labelTitleText.setTag(null);
      this.combinedLabelText = (MaterialTextView) bindings[2];
      this.combinedLabelText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x2, so the first pass writes both texts even if no data has been set.
      invalidateAll();
   }
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }
   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is the full-refresh bit, which passes the 0x3 mask like a data change.
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      return false;
   }

   @Override
   public void setRewardsRedeemMiddle(RewardsRedeemMiddleData rewardsRedeemMiddle) {
      // The data is stored as given, including null; property id 3 is then announced and a rebind
      // is scheduled.
      this.mRedeemMiddleData = rewardsRedeemMiddle;
      synchronized(this) {
         dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         // The flags are taken and cleared under the lock, so a setter call during the pass raises
         // bits for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String rewardsRedeemMiddleCombinedAllLabelText = null;
      java.lang.String rewardsRedeemMiddleLabelTitle = null;
      RewardsRedeemMiddleData rewardsRedeemMiddle = this.mRedeemMiddleData;

      if ((dirtyFlags & 0x3L) != 0) {
               // Both reads run only with non-null data. For example, if data is set before the
               // first pass, the flags are 0x2 | 0x1 = 0x3, so the title and the result of
               // combinedAllLabelText() are read once and applied together.
               if (rewardsRedeemMiddle != null) {
                  // read rewardsRedeemMiddle.labelTitle
                  rewardsRedeemMiddleLabelTitle = rewardsRedeemMiddle.getLabelTitle();
                  // read rewardsRedeemMiddle.combinedAllLabelText()
                  rewardsRedeemMiddleCombinedAllLabelText = rewardsRedeemMiddle.combinedAllLabelText();
               }
      }
      // A null data object leaves both locals null, so both text views are set to null rather than
      // keeping their old text.
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.labelTitleText, rewardsRedeemMiddleLabelTitle);
         TextViewBindingAdapter.setText(this.combinedLabelText, rewardsRedeemMiddleCombinedAllLabelText);
      }
   }
   /* flag mapping
      flag 0 (0x1L): rewardsRedeemMiddle
      flag 1 (0x2L): null
   flag mapping end*/
}
