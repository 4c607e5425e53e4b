/*
 * Builds the address-district binding from an inflated view tree. It maps the root and five views
 * found by id into a six-slot array, passes them to AddressDistrictBinding and schedules one
 * initial pass. The layout has no bound expressions and no includes, so mDirtyFlags carries a
 * single full-rebind bit (1), which executeBindings just clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class AddressDistrictBindingImpl extends AddressDistrictBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 come from these ids, and the superclass receives them in its own argument
    // order; for example, slot 3 becomes areaTextView.
    sViewsWithIds.put(R.id.address_district_close_img, 1);
    sViewsWithIds.put(R.id.address_district_state_mtv, 2);
    sViewsWithIds.put(R.id.address_district_area_mtv, 3);
    sViewsWithIds.put(R.id.address_district_postcode_mtv, 4);
    sViewsWithIds.put(R.id.address_district_content_rv, 5);
  }

  public long mDirtyFlags = -1L;

  public AddressDistrictBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The null includes argument means this layout embeds no child bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag reset
  private AddressDistrictBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (MaterialTextView) bindings[3]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[5]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[2]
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
      // 1 is the only bit in use; hasPendingBindings stays true until a pass resets it to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No fields are observed, so every change notification is reported as unhandled.
    return false;
  }
}
