/*
 * Abstract holder for a radio-card layout's icon, label, subtitle, arrow image, card and
 * ToggleableRadioButton views, each stored in a final field by the constructor in its parameter
 * order. It passes 0 to ViewDataBinding, so it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.lanvafen.core.view.other.ToggleableRadioButton radioButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;


    public RadioCardBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconImage
        , com.google.android.material.textview.MaterialTextView labelText
        , android.widget.ImageView arrowImage
        , com.google.android.material.card.MaterialCardView cardView
        , com.lanvafen.core.view.other.ToggleableRadioButton radioButton
        , com.google.android.material.textview.MaterialTextView subtitleText
    ) {
        // Subclasses must pass the views in this order, because the two images and the two text
        // views share types and a swap would still compile.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.cardView = cardView;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
    }

}
