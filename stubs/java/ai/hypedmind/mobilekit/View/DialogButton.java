package ai.hypedmind.mobilekit.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the dialog button of the chat SDK (ai.hypedmind.mobilekit, not served): the
 * button of the chat's alert dialog layout.
 */
public class DialogButton extends AppCompatButton {
    public DialogButton(Context context) {
        super(context);
    }

    public DialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
