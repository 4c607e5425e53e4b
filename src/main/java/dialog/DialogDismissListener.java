package dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener for an alert's button: dismisses the dialog first, then runs the callback; the
 * clicked view is ignored.
 */
public final class DialogDismissListener implements View.OnClickListener {
    private final DialogInterface dialog;
    private final DialogCallback callback;

    public DialogDismissListener(DialogInterface dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.invoke();
    }
}
