/*
 * Builds the report-product binding: a root LinearLayout at slot 0 and the report button found by
 * id at slot 1. No expressions are bound, so mDirtyFlags holds only a full-rebind value 1 that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;


public final class ReportProductBinding extends ReportButtonBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The button's id maps to slot 1, which becomes reportButton in the superclass.
    sViewsWithIds.put(R.id.report_product_mb, 1);
  }

  public long mDirtyFlags = -1L;

  public ReportProductBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, the root and the button; null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag reset
  private ReportProductBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (MaterialButton) bindings[1]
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
      // Overwrites the initial all-bits value with 1, the only bit this binding uses.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the flag, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }
}
