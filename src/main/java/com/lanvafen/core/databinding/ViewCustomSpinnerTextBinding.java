/*
 * Abstract binding base for the spinner text layout; it passes the component and root to
 * ViewDataBinding with 0 local observed fields.
 */
package com.lanvafen.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewCustomSpinnerTextBinding extends ViewDataBinding {
  public ViewCustomSpinnerTextBinding(Object _bindingComponent, View _root,
      MaterialTextView textView) {
    super(_bindingComponent, _root, 0);
  }
}
