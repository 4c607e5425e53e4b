/*
 * Shows a redemption confirmation screen. Back presses do nothing, so the got-it button, which
 * calls finish, is the only way this screen closes itself; setupViews also sets a light status
 * bar.
 */
package com.peltator.cuckoo.ui.activity.reward

import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import app.binding.RedemptionConfirmBinding

class RedemptionConfirmActivity : BaseActivity<RedemptionConfirmBinding>(R.layout.activity_redemption_confirm) {
    override fun setupViews() {
        setLightStatusBar()

        binding.redemptionConfirmGotItMb.setOnClickWithDebounce { finish() }
    }

    /**
     * Back presses are ignored on this screen.
     */
    override fun onBackPressed() {
    }
}
