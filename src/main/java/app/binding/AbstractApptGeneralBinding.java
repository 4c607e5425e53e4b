/*
 * Holds the icon image and card view of an appointment summary binding, which a subclass supplies,
 * plus a mutable ApptGeneralData field and an abstract setter for that type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.peltator.cuckoo.network.model.ApptGeneralData;

public abstract class AbstractApptGeneralBinding extends ViewDataBinding {

   public final ImageView iconImage;

   public ApptGeneralData apptGeneralData;

   public final MaterialCardView cardView;

   public AbstractApptGeneralBinding(View _root, ImageView iconImage, MaterialCardView cardView,
                                        Object bindingComponent) {
      // The binding component arrives as the last argument but is passed first to the superclass.
      // A local field count of 0 means no observed fields or includes are dispatched through
      // onFieldChange.
      super(bindingComponent, _root, 0);
      this.iconImage = iconImage;
      this.cardView = cardView;
   }

   public abstract void setApptGeneralData(ApptGeneralData apptGeneralData);
}
