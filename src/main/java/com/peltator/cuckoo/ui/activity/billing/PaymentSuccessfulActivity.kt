/*
 * Shows the result of a payment as either a success or a failure screen, chosen by a flag from the
 * intent extras that also carry the e-mail and the amount. onIntentExtras must fill these fields
 * before setupViews reads them. setupViews sends local broadcasts named for updating the home and
 * billing screens, then sets the icon, texts and button colours for the chosen branch. The system
 * back action is disabled, which leaves the main button and, on failure, the underlined link as
 * the only exits.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.PaymentSuccessBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.other.StringSpanMakeup
import com.peltator.cuckoo.R

class PaymentSuccessfulActivity: BaseActivity<PaymentSuccessBinding>(R.layout.activity_payment_successful) {
    /**
     * Defaults to failure and empty strings when the extras are absent.
     */
    private var paymentSuccess = false
    private var email = ""
    private var amount = ""

    override fun onIntentExtras(extras: Bundle?) {
        if (extras != null) {
            paymentSuccess = extras.getBoolean("billing_payment_success_extras", false)
            email = extras.getString("billing_payment_email_extras", "")
            amount = extras.getString("billing_payment_amount_extras", "")
        }
    }

    override fun setupViews() {
        setLightStatusBar()

        if (paymentSuccess) {
            // Only a success sends the home update, while the billing broadcast below goes out for
            // both outcomes.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("update_main_home_intent"))
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("update_billing_main_intent"))

        binding.apply {
            val iconResId: Int
            val amountText: String
            val title: String
            val description: String
            val gotItButtonText: String

            if (paymentSuccess) {
                iconResId = R.drawable.ic_payment_success
                amountText = getString(R.string.label_general_price, amount)
                title = getString(R.string.payment_successful_success_title)
                description = getString(R.string.payment_successful_success_desc, email)
                gotItButtonText = getString(R.string.label_got_it)

                // Bold the e-mail address inside the description
                val stringMakeup = StringSpanMakeup(description).apply {
                    val start = text.indexOf(email)
                    val end = start + email.length
                    text.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                descriptionView.text = stringMakeup.text
                // Button colours are inverted between the branches: on success the text uses
                // cuckcoo_500 on white, and on failure it is white on cuckcoo_500.
                paymentSuccessfulGotItMb.setTextColor(loadColor(R.color.cuckcoo_500))
                paymentSuccessfulGotItMb.setBackgroundColor(loadColor(R.color.white))
                paymentSuccessDescMoreMtv.setVisible()
                underlinedTextView.visibility = View.INVISIBLE
            } else {
                iconResId = R.drawable.ic_payment_failed
                // The amount is formatted the same way for both outcomes.
                amountText = getString(R.string.label_general_price, amount)
                title = getString(R.string.payment_successful_failed_title)
                description = getString(R.string.payment_successful_failed_desc)
                gotItButtonText = getString(R.string.label_try_again)

                descriptionView.text = description
                paymentSuccessfulGotItMb.setTextColor(loadColor(R.color.white))
                paymentSuccessfulGotItMb.setBackgroundColor(loadColor(R.color.cuckcoo_500))
                paymentSuccessDescMoreMtv.setGone()
                underlinedTextView.setVisible()
            }

            iconView.setImageDrawable(loadDrawable(iconResId))
            this.amountView.text = amountText
            titleView.text = title
            paymentSuccessfulGotItMb.text = gotItButtonText

            paymentSuccessfulGotItMb.setOnClickWithDebounce {
                // Calls the parent's back handling directly, because this class's own
                // onBackPressed is empty.
                super.onBackPressed()
            }

            underlinedTextView.setOnClickWithDebounce {
                // This view is visible only on failure, so this path exists only after a failed
                // payment.
                navigateToHome()
            }
        }
    }

    // Back navigation is only allowed through the buttons on this screen
    override fun onBackPressed() {

    }

}
