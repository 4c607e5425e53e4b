/*
 * Lists two payment options with titles set from string resources, and tapping the credit or debit
 * card entry opens CardListActivity.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.content.Intent
import android.os.Bundle
import app.binding.PaymentMethodsBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R

class PaymentMainActivity: BaseActivity<PaymentMethodsBinding>(R.layout.activity_payment_main) {
    override fun setupViews() {
        binding.apply {
            setupTopBar(topBar, true)
            secondPaymentItem.titleView.text = getString(R.string.payment_credit_debit_card)
            secondPaymentItem.rootLayout.setOnClickWithDebounce {
                // Builds an explicit intent with setClass, and the empty Bundle adds no extras, so
                // the card list starts with none of this screen's data.
                startActivity(Intent().setClass(this@PaymentMainActivity,
                    CardListActivity::class.java).putExtras(Bundle()))
            }

            firstPaymentItem.titleView.text = getString(R.string.payment_other)
            firstPaymentItem.rootLayout.setOnClickWithDebounce { }
        }
    }

}
