/*
 * Receives the page's onStartChatting event, ignores its data and sends no reply.
 */
package chat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class StartChattingHandler implements BridgeHandler {
    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        // Nothing
    }
}
