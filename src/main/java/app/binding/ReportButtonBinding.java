/*
 * Holds the single report button of a layout that observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReportButtonBinding extends ViewDataBinding {
  public final MaterialButton reportButton;

  public ReportButtonBinding(Object bindingComponent, View root, MaterialButton reportButton) {
    super(bindingComponent, root, 0);
    this.reportButton = reportButton;
  }
}
