package ui.callback

import app.binding.WebViewBindingBase
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * News details' app bar: as the banner collapses away, the top bar's background view fades in
 * (transparent over the banner, opaque once it is gone). The index is the screen's default index;
 * it selects nothing here.
 */
class DeleteAddressClickListener(
    private val binding: WebViewBindingBase,
    private val index: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // A bar that cannot collapse has nothing to fade.
        if (range == 0) return
        binding.bottomDivider.alpha = abs(verticalOffset).toFloat() / range
    }
}
