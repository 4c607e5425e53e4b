/*
 * Abstract binding for a general billing list item. It holds the item's image, title, download
 * icon, select radio and a BillingGeneralData field. Subclasses implement setData to take the
 * item's data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.network.model.BillingGeneralData;

public abstract class BillingGeneralItemBinding extends ViewDataBinding {
   public BillingGeneralData billingData;
   public final ImageView image;
   public final MaterialTextView title;
   public final ImageView downloadImage;
   public final ToggleableRadioButton selectRadio;

   public BillingGeneralItemBinding(Object component, View view, ImageView image, MaterialTextView title, ImageView downloadImage, ToggleableRadioButton selectRadio) {
      // Passes a count of 0 observable local fields, so no change tracking lives in this class.
      super(component, view, 0);
      this.image = image;
      this.title = title;
      this.downloadImage = downloadImage;
      this.selectRadio = selectRadio;
   }

   public abstract void setData(BillingGeneralData data);
}
