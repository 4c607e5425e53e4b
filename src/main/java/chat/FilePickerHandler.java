/*
 * Opens a system chooser for any file type when the page asks for the file picker.
 */
package chat;

import android.content.Intent;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class FilePickerHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public FilePickerHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        // The chooser is started from the activity with code 1000, so the chosen file arrives in
        // the activity's onActivityResult and not this fragment's.
        this.fragment.getActivity().startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1000);
    }
}
