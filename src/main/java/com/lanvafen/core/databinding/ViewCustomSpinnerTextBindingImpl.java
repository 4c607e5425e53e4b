/*
 * Concrete binding for the spinner text layout, with no variables, so it tracks only a dirty flag.
 * The public constructor maps the root's views into a two-slot array: slot 0 is the root
 * LinearLayout and slot 1 is the view found through sViewsWithIds. invalidateAll marks the binding
 * dirty and asks for a rebind, executeBindings clears the flag, and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.lanvafen.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.R;

public class ViewCustomSpinnerTextBindingImpl extends ViewCustomSpinnerTextBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The text view goes to index 1 because index 0 of the bindings array is the root.
    sViewsWithIds.put(R.id.text_view, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as dirty until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public ViewCustomSpinnerTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ViewCustomSpinnerTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (MaterialTextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Storing the binding in the root's tag lets it be fetched back from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll() and executeBindings() write under.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind runs after the lock is released, so the dirty flag is already set when the
    // rebind is scheduled.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object bindingObject, int id, int field) {
    // There are no observed fields, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
