/*
 * Builds one inbox row binding: a root LinearLayout plus six views found by id (a toggleable radio
 * button, a card, an image, title and description text, and a delete image) handed to
 * RadioCardBaseBinding. No expressions are bound, so mDirtyFlags holds only a full-rebind value 1
 * that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;


public final class InboxItemBinding extends RadioCardBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 6 decide which superclass argument each view becomes; for example, slot 1
    // is the ToggleableRadioButton.
    sViewsWithIds.put(R.id.inbox_select_item_trb, 1);
    sViewsWithIds.put(R.id.inbox_main_mcv, 2);
    sViewsWithIds.put(R.id.inbox_main_img, 3);
    sViewsWithIds.put(R.id.inbox_title_tv, 4);
    sViewsWithIds.put(R.id.inbox_desc_tv, 5);
    sViewsWithIds.put(R.id.inbox_delete_img, 6);
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 1.
   */
  public long mDirtyFlags = -1L;

  public InboxItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 plus the six ids; null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag reset
  private InboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own order, starting with slot 6, the delete image.
    super(bindingComponent, root
        , (ImageView) bindings[6]
        , (MaterialTextView) bindings[5]
        , (ImageView) bindings[3]
        , (MaterialCardView) bindings[2]
        , (ToggleableRadioButton) bindings[1]
        , (MaterialTextView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 1 is the only bit this binding uses.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // A pass evaluates nothing; it just clears the flag so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No fields are observed, so change notifications are never handled.
    return false;
  }
}
