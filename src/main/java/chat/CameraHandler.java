package chat;

import android.util.Log;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

public final class CameraHandler implements JsBridgeHandler {
    public final ChatFragment fragment;

    public CameraHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    /**
     * Always replies null right away, even when opening the camera only requests permissions.
     */
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        this.fragment.openCamera();
        jsBridgeResponder.respond(null);
    }
}
