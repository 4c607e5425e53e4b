package chat;

import android.os.Environment;
import android.util.Log;

import com.esafirm.imagepicker.features.ImagePicker;

import bridge.JsBridgeHandler;
import bridge.JsBridgeResponder;

public final class PhotoPickerHandler implements JsBridgeHandler {
    public final ChatFragment fragment;

    public PhotoPickerHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    /**
     * The page gets its reply at once, before the user has picked anything.
     */
    @Override
    public final void handle(String data, JsBridgeResponder jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        ImagePicker create = ImagePicker.create(this.fragment.getActivity());
        ImagePicker normalMode = create.returnAfterFirst(false).folderMode(true).folderTitle("Gallery").imageTitle("Tap to select");
        normalMode.multi();
        // Allows up to 10 images, starting from the fragment's current selection. The activity
        // gets the result under request code 2000.
        normalMode.limit(10).showCamera(false).imageDirectory("Camera").imageFullDirectory(Environment.getExternalStorageDirectory().getPath()).origin(ChatFragment.getSelectedImages(this.fragment)).start(2000);
        jsBridgeResponder.respond(null);
    }
}
