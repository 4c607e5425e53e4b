/*
 * Binds an appointment-entry layout made of a root LinearLayout, an included top bar and six views
 * found by id, and keeps the included top bar in step with it. The constructor maps the view tree
 * into an eight-slot array, hands the views to ButtonGroupBaseBinding, links the top bar back to
 * this binding and requests a first full pass. In mDirtyFlags, value 1 marks a top-bar change and
 * value 2 a full rebind. Invalidate, bind and lifecycle calls are passed on to the top bar after
 * this binding's own step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class AddApptBinding extends ButtonGroupBaseBinding {
  @SuppressWarnings("RestrictedApi")
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Eight slots match the eight bindings passed to mapBindings; slot 0, the root, includes
    // view_general_top_bar, whose binding lands at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"view_general_top_bar"},
      new int[] {1}, new int[] {R.layout.view_general_top_bar});
  }

  /**
   * Maps layout ids to their slot in the bindings array, so the views with these ids land at
   * indices 2 to 7.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_appt_detail_content_ll, 2);
    sViewsWithIds.put(R.id.add_appt_pick_datetime_mtv, 3);
    sViewsWithIds.put(R.id.add_appt_guideline, 4);
    sViewsWithIds.put(R.id.add_appt_date_mb, 5);
    sViewsWithIds.put(R.id.add_appt_time_mb, 6);
    sViewsWithIds.put(R.id.add_appt_confirm_mb, 7);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  public AddApptBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag reset
  private AddApptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[5]
        , (LinearLayout) bindings[2]
        , (MaterialButton) bindings[6]
        , (ViewGeneralTopBarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the child so its rebind requests are routed through this binding.
    if (this.topBar != null) {
      this.topBar.mContainingBinding = this;
    }
    // Lets code holding only the root view get this binding back.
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
    // The top bar is asked only when this binding has no dirty bits of its own.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so an earlier top-bar bit (1) is dropped; 2 alone stands for a
      // full rebind.
      mDirtyFlags = 2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing on this layout is bound by expression, so a pass only clears the flags and then
      // lets the top bar run its own pending work.
      mDirtyFlags = 0L;
    }
    topBar.executePendingBindings();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // Only local field 0, the top bar, is handled; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTopBar(ViewGeneralTopBarBinding topBar, int fieldId) {
    // field id 0 stands for a change of every property
    if (fieldId == 0) {
      synchronized(this) {
        // Example: the top bar reports fieldId 0, flags go from 0 to 1, and hasPendingBindings
        // returns true until the next executeBindings.
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included top bar observes on the same lifecycle.
    this.topBar.setLifecycleOwner(lifecycleOwner);
  }
}
