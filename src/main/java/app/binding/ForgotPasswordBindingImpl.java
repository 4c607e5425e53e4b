/*
 * Builds the password-reset binding from an inflated view tree and keeps its included top bar in
 * step. The constructor maps four slots (the root, the top bar at 1, and the input and button at 2
 * and 3), links the top bar to this binding and requests a first full pass. In mDirtyFlags, value
 * 1 marks a top-bar change and value 2 a full rebind. Invalidate, bind and lifecycle calls are
 * passed on to the top bar after this binding's own step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class ForgotPasswordBindingImpl extends ForgotPasswordBinding {
  @SuppressWarnings("RestrictedApi")
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots match the count given to mapBindings; slot 0, the root, includes the top bar at
    // index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"view_general_top_bar"},
      new int[] {1}, new int[] {R.layout.view_general_top_bar});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 and 3, which the superclass takes as nricEditText and requestButton.
    sViewsWithIds.put(R.id.forgot_password_nric_et, 2);
    sViewsWithIds.put(R.id.forgot_password_request_mb, 3);
  }

  public long mDirtyFlags = -1L;

  public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Mapping runs before any superclass constructor, because the array must exist before super
    // can receive its views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag reset
  private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[2]
        , (MaterialButton) bindings[3]
        , (ViewGeneralTopBarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Linking the child routes its rebind requests through this binding.
    if (this.topBar != null) {
      this.topBar.mContainingBinding = this;
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first pass, so the top bar is bound even if nothing else changes.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0){
        return true;
      }
    }
    // Reached only when this binding's own flags are 0.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites any top-bar bit; value 2 alone marks a full rebind.
      mDirtyFlags = 2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions are bound here, so a pass clears the flags and then runs the top bar's
      // pending work.
      mDirtyFlags = 0L;
    }
    topBar.executePendingBindings();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // Any local field id other than 0 is reported as unhandled.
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
        // Example: flags 0, and the top bar signals fieldId 0; the flags become 1 and the binding
        // reports pending work until the next pass.
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included top bar gets the same lifecycle owner as this binding.
    this.topBar.setLifecycleOwner(lifecycleOwner);
  }
}
