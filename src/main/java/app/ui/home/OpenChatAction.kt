/*
 * Starts the chat screen from the fragment's activity when invoked with a view. The view is
 * ignored and the extras bundle is empty.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltator.cuckoo.ui.activity.ChatActivity

class OpenChatAction(private val fragment: MainHomeFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val activity = fragment.baseActivity
        val intent = Intent().setClass(activity, ChatActivity::class.java)
        val bundle = Bundle()
        activity.startActivity(intent.putExtras(bundle))
    }
}
