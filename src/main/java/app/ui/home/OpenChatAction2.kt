/*
 * When invoked, starts the chat screen from the host sheet's order details activity, passing an
 * empty extras bundle.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.ChatActivity

internal class OpenChatAction2(
    private val host: OrderExtraOptionsSheet,
) : Function0<Unit> {
    override fun invoke() {
        val context = host.requireOrderDetailsActivity()
        context.startActivity(
            Intent()
                .setClass(context, ChatActivity::class.java)
                .putExtras(Bundle()),
        )
    }
}
