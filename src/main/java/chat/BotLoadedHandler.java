package chat;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

public final class BotLoadedHandler implements JsBridgeHandler {
    public final ChatFragment fragment;

    public BotLoadedHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    /**
     * Reapplies the close-button flag stored before loading, then tells the page it runs inside
     * the Android app.
     */
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        this.fragment.setCloseButtonVisible(this.fragment.closeButtonVisible);
        this.fragment.webView.evaluateJavascript("Botkit_embed_iframe.setInMobileApp(true, 'android');", new InMobileAppCallback());
    }
}
