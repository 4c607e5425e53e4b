/*
 * Builds the settings binding from an inflated view tree and keeps its three included child
 * bindings in step. The root includes the top bar at slot 2, and a nested LinearLayout at slot 1
 * includes two settings items at slots 3 and 4. In mDirtyFlags, value 1 marks a top-bar change, 2
 * the second item, 4 the first item and 8 a full rebind. Invalidate, bind and lifecycle calls fan
 * out to the children in the order top bar, first item, second item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class SettingsBindingImpl extends SettingsBinding {
  @SuppressWarnings("RestrictedApi")
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Seven slots match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"view_general_top_bar"},
      new int[] {2}, new int[] {R.layout.view_general_top_bar});
    // Slot 1's children include two copies of view_settings_item, at indices 3 and 4.
    sIncludes.setIncludes(1, new String[] {"view_settings_item", "view_settings_item"},
      new int[] {3, 4}, new int[] {R.layout.view_settings_item,
      R.layout.view_settings_item});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 5 and 6, which become contentLayout and versionTextView.
    sViewsWithIds.put(R.id.settings_content_ll, 5);
    sViewsWithIds.put(R.id.settings_version_mtv, 6);
  }

  public long mDirtyFlags = -1L;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the root tag resets
  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // firstSettingsItem receives slot 3 and secondSettingsItem slot 4, matching include order.
    super(bindingComponent, root,
        (LinearLayout) bindings[5]
        , (ImageBindingBase) bindings[3]
        , (ImageBindingBase) bindings[4]
        , (MaterialTextView) bindings[6]
        , (ViewGeneralTopBarBinding) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Each link routes that child's rebind requests through this binding.
    if (this.firstSettingsItem != null) {
      this.firstSettingsItem.mContainingBinding = this;
    }
    if (this.secondSettingsItem != null) {
      this.secondSettingsItem.mContainingBinding = this;
    }
    if (this.topBar != null) {
      this.topBar.mContainingBinding = this;
    }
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
    // Children are asked only when this binding has no own bits; the first child with pending work
    // returns true.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    if (firstSettingsItem.hasPendingBindings()) {
      return true;
    }
    if (secondSettingsItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Value 8 is the full-rebind bit; assigning it clears any child-change bits 1, 2 and 4.
      mDirtyFlags = 8L;
    }
    topBar.invalidateAll();
    firstSettingsItem.invalidateAll();
    secondSettingsItem.invalidateAll();
    // A single rebind request covers all three invalidated children.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // This layout binds no expressions itself, so a pass clears the flags and drives each child's
    // pending work.
    topBar.executePendingBindings();
    firstSettingsItem.executePendingBindings();
    secondSettingsItem.executePendingBindings();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
      // Local field 1 is the second item and 2 the first, so their flag values are 2 and 4,
      // although first is bound before second.
      case 1 :
        return onChangeSecondSettingsItem((ImageBindingBase) object, fieldId);
      case 2 :
        return onChangeFirstSettingsItem((ImageBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTopBar(ViewGeneralTopBarBinding topBar, int fieldId) {
    // field id 0 stands for a change of every property
    if (fieldId == 0) {
      synchronized(this) {
        // Example: a full-property change on the top bar turns flags 0 into 1; with a later change
        // on the second item they become 1 | 2 = 3.
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondSettingsItem(ImageBindingBase secondSettingsItem, int fieldId) {
    // Only fieldId 0 (a change of every property) is recorded; other ids are reported as
    // unhandled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFirstSettingsItem(ImageBindingBase firstSettingsItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Value 4 is kept apart from 2 so both items can be pending at once, e.g. 2 | 4 = 6.
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Every child gets the same lifecycle owner as this binding.
    this.topBar.setLifecycleOwner(lifecycleOwner);
    this.firstSettingsItem.setLifecycleOwner(lifecycleOwner);
    this.secondSettingsItem.setLifecycleOwner(lifecycleOwner);
  }
}
