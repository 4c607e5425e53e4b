/*
 * Receives the result of the setShowCloseButton(false) script and discards it.
 */
package chat;

import android.webkit.ValueCallback;

public final class ShowCloseButtonOffCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
