package chat;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

/**
 * Accepts onStartChatting and sends no reply to the page.
 */
public final class StartChattingHandler implements JsBridgeHandler {
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        // Nothing
    }
}
