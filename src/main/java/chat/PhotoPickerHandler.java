/*
 * Opens a multi-select gallery picker for the web page. It uses folder mode without a camera tile,
 * allows at most ten images and is preselected with the fragment's selectedImages; the result
 * comes back under request code 2000.
 */
package chat;

import android.os.Environment;
import android.util.Log;

import com.esafirm.imagepicker.features.ImagePicker;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class PhotoPickerHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public PhotoPickerHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        ImagePicker create = ImagePicker.create(this.fragment.getActivity());
        ImagePicker normalMode = create.returnAfterFirst(false).folderMode(true).folderTitle("Gallery").imageTitle("Tap to select");
        normalMode.multi();
        normalMode.limit(10).showCamera(false).imageDirectory("Camera").imageFullDirectory(Environment.getExternalStorageDirectory().getPath()).origin(ChatFragment.getSelectedImages(this.fragment)).start(2000);
        // The page is answered at once, before the user picks anything.
        jsBridgeResponder.onCallBack(null);
    }
}
