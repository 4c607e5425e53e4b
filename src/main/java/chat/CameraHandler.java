/*
 * Passes the page's camera request to ChatFragment.openCamera, which checks permissions before it
 * starts the camera.
 */
package chat;

import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class CameraHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public CameraHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        this.fragment.openCamera();
        // The reply goes out at once, before any permission prompt or photo.
        jsBridgeResponder.onCallBack(null);
    }
}
