/*
 * Abstract binding base for a card item layout. It holds final references to an image, a card, a
 * radio button, a detail container and a title, each set once in the constructor, and declares no
 * bindable variable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;

public abstract class CardItemBinding extends ViewDataBinding  {
    public final ImageView cardImg;
    public final MaterialCardView cardView;
    public final ToggleableRadioButton cardRadioButton;
    public final LinearLayout cardDetailLl;
    public final MaterialTextView cardTitleMtv;

    public CardItemBinding(Object bindingComponent, View root, ImageView cardImg, MaterialCardView cardView, ToggleableRadioButton cardRadioButton, LinearLayout cardDetailLl, MaterialTextView cardTitleMtv) {
        // A local field count of 0 means no observable fields are tracked, so this binding
        // registers no field-change listeners.
        super(bindingComponent, root, 0);
        this.cardImg = cardImg;
        this.cardView = cardView;
        this.cardRadioButton = cardRadioButton;
        this.cardDetailLl = cardDetailLl;
        this.cardTitleMtv = cardTitleMtv;
    }
}
