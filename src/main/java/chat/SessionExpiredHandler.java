package chat;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

public final class SessionExpiredHandler implements JsBridgeHandler {
    public final ChatFragment fragment;

    public SessionExpiredHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    /**
     * Requests a new session URL, which either reloads the web view or shows the error dialog.
     */
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        this.fragment.fetchBotUrl();
        jsBridgeResponder.respond(null);
    }
}
