/*
 * Abstract binding that holds the date, price, status, title and total text views and an icon
 * image for an order detail row, plus an orderDetail variable whose setter subclasses provide.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.OrderInnerDetailSubData;

public abstract class OrderInnerDetailBinding extends ViewDataBinding {

    /**
     * The bound data object; it stays null until setOrderDetail is called.
     */
    public OrderInnerDetailSubData orderDetail;

    public final MaterialTextView dateText;

    public final MaterialTextView priceText;

    public final MaterialTextView statusText;

    public final ImageView iconImage;

    public final MaterialTextView titleText;

    public final MaterialTextView totalText;

    public OrderInnerDetailBinding(Object _bindingComponent, View _root
            , MaterialTextView DateText
            , MaterialTextView PriceText
            , MaterialTextView StatusText
            , ImageView IconImage
            , MaterialTextView TitleText
            , MaterialTextView TotalText
    ) {
        // No local fields are observed, so changes inside orderDetail do not trigger a rebind by
        // themselves.
        super(_bindingComponent, _root, 0
        );
        this.dateText = DateText;
        this.priceText = PriceText;
        this.statusText = StatusText;
        this.iconImage = IconImage;
        this.titleText = TitleText;
        this.totalText = TotalText;
    }

    /**
     * Subclasses store the value here and schedule a rebind.
     */
    public abstract void setOrderDetail(OrderInnerDetailSubData subData);
}
