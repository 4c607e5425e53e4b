/*
 * Abstract binding that holds a code scanner view and tracks no observable local fields.
 * Subclasses supply all binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

public abstract class ScannerBinding extends ViewDataBinding {
   public static final int STATE_NONE = 0;
   public final CodeScannerView scannerView;

   public ScannerBinding(Object component, View view, CodeScannerView scannerView) {
      super(component, view, 0);
      this.scannerView = scannerView;
   }
}
