/*
 * Runs when the page reports it has loaded. It reapplies the stored close-button flag and tells
 * the embedded page that it is running inside the Android app.
 */
package chat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class BotLoadedHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public BotLoadedHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        this.fragment.setCloseButtonVisible(this.fragment.closeButtonVisible);
        this.fragment.webView.evaluateJavascript("Botkit_embed_iframe.setInMobileApp(true, 'android');", new InMobileAppCallback());
    }
}
