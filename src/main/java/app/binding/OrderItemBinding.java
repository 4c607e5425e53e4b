/*
 * Abstract binding for an order item that holds an image, a card and an OrderData field.
 * Subclasses implement setOrderData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.peltator.cuckoo.network.model.OrderData;

public abstract class OrderItemBinding extends ViewDataBinding {
   public OrderData orderData;
   public final ImageView image;
   public final MaterialCardView card;

   /**
    * Takes the component as its last argument, then passes it first to ViewDataBinding with no
    * observable local fields.
    */
   public OrderItemBinding(View view, ImageView image, MaterialCardView card, Object component) {
      super(component, view, 0);
      this.image = image;
      this.card = card;
   }

   public abstract void setOrderData(OrderData orderData);
}
