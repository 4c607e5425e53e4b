/*
 * Shows a list of cards under a toolbar and opens AddCardActivity when the adapter reports an add
 * click. setupViews sets up the top bar, attaches cardAdapter and submits a fixed four-entry list.
 */
package com.peltator.cuckoo.ui.activity.billing

import android.content.Intent
import android.os.Bundle
import adapter.CardAdapter
import app.cuckoo.inject.BaseActivity
import app.binding.ListWithToolbarBindingBase
import com.lanvafen.core.extension.setLightStatusBar
import com.peltator.cuckoo.R

class CardListActivity :
    BaseActivity<ListWithToolbarBindingBase>(R.layout.activity_card_list) {

    private val cardAdapter: CardAdapter = CardAdapter(object : CardAdapter.Listener {

        override fun onSelect(id: String) {

        }

        // Opens AddCardActivity with an empty extras bundle, so that screen receives no card data.
        override fun onAddClick() {
            val intent = Intent()
                .setClass(this@CardListActivity, AddCardActivity::class.java)
                .putExtras(Bundle())
            startActivity(intent)
        }
    })

    override fun setupViews() {
        setLightStatusBar()

        binding.apply {
            setupTopBar(
                toolbar,
                false,
                getString(R.string.card_list_title),
                true
            )

            // Four entries, so the adapter gets four items to render.
            val list = mutableListOf(
                "",
                "",
                "",
                ""
            )

            recyclerView.adapter = cardAdapter
            cardAdapter.submitList(list)
        }
    }
}
