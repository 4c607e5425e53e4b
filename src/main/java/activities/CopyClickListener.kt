package activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.peltator.cuckoo.network.model.RewardsRedeemMiddleData
import com.peltator.cuckoo.ui.activity.reward.RedemptionDetailsActivity

/**
 * "Click to copy" on a redemption detail row: puts the row's value (a voucher code, say) on the
 * clipboard and shows the row's message for it, when it has one.
 */
class CopyClickListener(
    private val activity: RedemptionDetailsActivity,
    private val data: RewardsRedeemMiddleData
) : (View) -> Unit {
    override fun invoke(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(data.labelTitle, data.value))
        if (data.msg2ShowAfterClickBtn.isNotEmpty()) activity.showInfoToast(data.msg2ShowAfterClickBtn)
    }
}
