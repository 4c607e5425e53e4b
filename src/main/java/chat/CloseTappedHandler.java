/*
 * Handles the page's close tap by pressing back on the activity held by the fragment's chat
 * listener, then answers the page.
 */
package chat;

import com.lanvafen.core.binding.BindingActivity;
import com.peltator.cuckoo.ui.activity.ChatActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import listeners.ChatCloseListener;

public final class CloseTappedHandler implements BridgeHandler {

    public final ChatFragment fragment;

    public CloseTappedHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        if (this.fragment.chatListener != null) {
            ChatFragment.ChatListener chatListener = this.fragment.chatListener;
            // Requires chatListener to be a ChatCloseListener whose activity is a ChatActivity.
            BindingActivity activity = (ChatActivity) ((ChatCloseListener) chatListener).activity;
            activity.onBackPressed();
        }
        jsBridgeResponder.onCallBack(null);
    }
}
