/*
 * Gives the payment result screen typed, final references to its views, each assigned once in the
 * constructor. No observable field is tracked, so the views are set directly rather than through
 * observed changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the payment result screen (activity_payment_successful). Nothing is observed.
 * PaymentSuccessBindingImpl passes the views in this constructor's order; the underlined text is
 * the back-to-home link.
 */
public abstract class PaymentSuccessBinding extends ViewDataBinding {
    public final MaterialTextView underlinedTextView;
    public final MaterialTextView paymentSuccessDescMoreMtv;
    public final MaterialTextView descriptionView;
    public final MaterialTextView amountView;
    public final MaterialButton paymentSuccessfulGotItMb;
    public final ImageView iconView;
    public final MaterialTextView titleView;

    /**
     * Five of the seven views are MaterialTextViews, so an argument out of order still compiles
     * but puts text in the wrong place.
     */
    public PaymentSuccessBinding(Object bindingComponent, View root, MaterialTextView underlinedTextView,
            MaterialTextView paymentSuccessDescMoreMtv, MaterialTextView descriptionView, MaterialTextView amountView,
            MaterialButton paymentSuccessfulGotItMb, ImageView iconView, MaterialTextView titleView) {
        // Zero observed local fields, unlike the cart bindings, whose included top bar takes one
        // slot.
        super(bindingComponent, root, 0);
        this.underlinedTextView = underlinedTextView;
        this.paymentSuccessDescMoreMtv = paymentSuccessDescMoreMtv;
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.paymentSuccessfulGotItMb = paymentSuccessfulGotItMb;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
