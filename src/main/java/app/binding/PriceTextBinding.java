/*
 * Abstract binding that holds a single price text view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PriceTextBinding extends ViewDataBinding {

    public final MaterialTextView priceText;

    public PriceTextBinding(Object _bindingComponent, View _root
            , MaterialTextView PriceText
    ) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0
        );
        this.priceText = PriceText;
    }
}
