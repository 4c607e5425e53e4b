/*
 * Builds the add-card screen: it attaches formatting watchers to two text fields, shows a help
 * dialog when the card icon is tapped, and on save opens the payment-success screen and closes
 * itself.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import app.binding.CreditCardBinding
import app.binding.PriceTextBinding
import app.ui.dialog.DismissDialogClick
import app.appt.ui.ExpiryDateWatcher
import app.appt.ui.GroupedCardWatcher

class AddCardActivity : BaseActivity<CreditCardBinding>(R.layout.activity_add_card) {

    override fun setupViews() {
        setLightStatusBar()
        getBinding().apply {
            executePendingBindings()
            setupTopBar(topBar, false)
            // Each watcher is built with the same field it is attached to; the name field gets the
            // expiry-date watcher.
            cardNumberEditText.addTextChangedListener(GroupedCardWatcher(cardNumberEditText))
            nameEditText.addTextChangedListener(ExpiryDateWatcher(nameEditText))
            cardTypeImage.setOnClickWithDebounce {
                // No action on tap
            }
            // A new dialog and binding are built on every tap, and the cast to PriceTextBinding
            // below requires dialog_cvv_help to generate that binding type or the tap throws
            // ClassCastException.
            cardIconImage.setOnClickWithDebounce {
                val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@AddCardActivity), R.layout.dialog_cvv_help, null, false)
                val dialog = Dialog(this@AddCardActivity).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back presses and outside taps do nothing, so the dismiss handler on
                    // priceText is the only shown way to close the dialog.
                    setCancelable(false)
                    setContentView(view.root)
                    window?.run {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
                (view as PriceTextBinding).priceText.setOnClickWithDebounce(DismissDialogClick(dialog)::invoke)
                dialog.show()
            }
            saveButton.setOnClickWithDebounce {
                // The success screen gets an empty extras bundle, and finish() then drops this
                // screen from the back stack.
                Intent().setClass(this@AddCardActivity, PaymentSuccessfulActivity::class.java).putExtras(Bundle()).run {
                    startActivity(this)
                }
                finish()
            }
        }
    }
}
