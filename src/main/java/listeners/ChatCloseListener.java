package listeners;

import chat.ChatFragment;

import com.peltator.cuckoo.ui.activity.ChatActivity;

/**
 * The chat screen's listener handed to ChatFragment: it carries the hosting ChatActivity, which
 * the page's close button backs out of (CloseTappedHandler).
 */
public final class ChatCloseListener implements ChatFragment.ChatListener {
    public final ChatActivity activity;

    public ChatCloseListener(ChatActivity activity) {
        this.activity = activity;
    }
}
