package chat;

import android.content.Intent;
import android.util.Log;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

public final class FilePickerHandler implements JsBridgeHandler {
    public final ChatFragment fragment;

    public FilePickerHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    /**
     * Started from the activity with code 1000, so the result reaches the activity, not the
     * fragment. No reply is sent to the page.
     */
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        this.fragment.getActivity().startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1000);
    }
}
