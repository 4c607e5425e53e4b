/*
 * Abstract binding that holds an image view and a card view, with the root view taken first and
 * the binding component last in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final MaterialCardView cardView;

    public CardImageBinding(View _root, ImageView IconImage
            , MaterialCardView CardView
            , Object _bindingComponent) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0);
        this.iconImage = IconImage;
        this.cardView = CardView;
    }
}
