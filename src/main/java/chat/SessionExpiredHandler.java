/*
 * Fetches a new session URL when the page reports that its session has expired, so the WebView
 * reloads with the new URL.
 */
package chat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class SessionExpiredHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public SessionExpiredHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        this.fragment.fetchBotUrl();
        jsBridgeResponder.onCallBack(null);
    }
}
