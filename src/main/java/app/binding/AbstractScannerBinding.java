/*
 * Keeps a code scanner view and an overlay image as final references for a subclass binding, with
 * no data, setter or observed field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

public abstract class AbstractScannerBinding extends ViewDataBinding {

   public final ImageView overlayImage;

   public final CodeScannerView scannerView;

   public AbstractScannerBinding(Object _bindingComponent, View _root,
      ImageView overlayImage, CodeScannerView scannerView) {
      // With no observed local fields, changes never reach onFieldChange from here.
      super(_bindingComponent, _root, 0);
      this.overlayImage = overlayImage;
      this.scannerView = scannerView;
   }
}
