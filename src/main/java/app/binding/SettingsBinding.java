/*
 * Holds a settings screen's content layout, version text view, included top bar and two included
 * settings-item bindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  public final ImageBindingBase firstSettingsItem;
  public final ImageBindingBase secondSettingsItem;
  public final MaterialTextView versionTextView;
  public final ViewGeneralTopBarBinding topBar;

  public SettingsBinding(Object bindingComponent, View root,
      LinearLayout contentLayout, ImageBindingBase firstSettingsItem,
      ImageBindingBase secondSettingsItem, MaterialTextView versionTextView,
      ViewGeneralTopBarBinding topBar) {
    // Reserves three observed local fields, one for each included binding.
    super(bindingComponent, root, 3);
    this.contentLayout = contentLayout;
    this.firstSettingsItem = firstSettingsItem;
    this.secondSettingsItem = secondSettingsItem;
    this.versionTextView = versionTextView;
    this.topBar = topBar;
  }
}
