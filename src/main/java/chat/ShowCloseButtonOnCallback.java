/*
 * Receives the result of the setShowCloseButton(true) script and discards it.
 */
package chat;

import android.webkit.ValueCallback;

public final class ShowCloseButtonOnCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
