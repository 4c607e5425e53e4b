/*
 * Receives the result of the setInMobileApp script and discards it.
 */
package chat;

import android.webkit.ValueCallback;

public final class InMobileAppCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
