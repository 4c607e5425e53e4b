package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data-binding adapters (not served): sets a text view's text only when it
 * differs, so an unchanged value leaves the cursor and spans alone.
 */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
